/*
 * Unpacks each .aar under target/aar/files, in sorted order, into target/aar/exploded, copies its
 * classes.jar and libs jars into target/classes, and gathers its package, permissions, application
 * children and non-empty res and assets folders. main then splices these into the app manifest,
 * runs aapt once over the app's and libraries' resources, and writes the Robolectric config naming
 * the merged manifest and resources.ap_. The order matters: fixValues rewrites library XML before
 * aapt reads it, and aar/files is deleted only after aapt has exited 0. args[0] is the project
 * folder, args[1] the build target folder.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied,
 * puts their classes on the class path (target/classes), merges their manifests into the app's,
 * runs Debian's aapt to make R and the resource apk, and points Robolectric at both.
 */
public class AarPrep {
    /**
     * Replaces ${applicationId} in the manifest and becomes Robolectric's android_custom_package.
     */
    static final String APP_PACKAGE = "com.ElbeRel.storymaker";
    /**
     * Passed to aapt with -I so that android: attributes and framework resources resolve; aapt
     * cannot run without it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        Path files = target.resolve("aar/files");
        Path exploded = target.resolve("aar/exploded");
        Path classes = target.resolve("classes");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        // Only the exploded folder is cleared; target/classes is kept, so jars are unpacked over
        // whatever it already holds.
        deleteTree(exploded);
        List<String> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>(), packages = new ArrayList<>();
        StringBuilder appChildren = new StringBuilder(), permissions = new StringBuilder();
        List<Path> aars;
        try (Stream<Path> s = Files.list(files)) {
            // Sorting fixes which AAR's classes win when two jars hold the same entry (the later
            // one) and the order of the -S and -A folders.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, "lib-1.0.aar" unpacks into exploded/lib-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = exploded.resolve(name);
            unzip(aar, dir);
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) unzip(jar, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(l, classes);
                }
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            String pkg = null;
            if (Files.exists(manifest)) {
                String m = Files.readString(manifest);
                // Takes the first package attribute in the file, normally the one on the manifest
                // tag.
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                if (pm.find()) pkg = pm.group(1);
                // Only self-closing uses-permission tags are copied, and a permission declared by
                // several AARs is copied once per AAR.
                Matcher perm = Pattern.compile("<uses-permission[^>]*/>").matcher(m);
                while (perm.find()) permissions.append("    ").append(perm.group()).append('\n');
                // The lazy match stops at the first </application>; a self-closing application tag
                // leaves group 2 null, so nothing is added.
                Matcher app = Pattern.compile("<application[^>]*?(/>|>(.*?)</application>)", Pattern.DOTALL).matcher(m);
                if (app.find() && app.group(2) != null) appChildren.append(app.group(2)).append('\n');
            }
            Path res = dir.resolve("res");
            // A res folder is used only if some regular file lies under it, and only then is its
            // package added, once, for an R class.
            if (Files.isDirectory(res) && hasFiles(res)) {
                fixValues(res);
                resDirs.add(res.toString());
                if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
            }
            Path assets = dir.resolve("assets");
            if (Files.isDirectory(assets)) assetDirs.add(assets.toString());
        }
        // Always appended, whether or not an AAR declared it, and without the duplicate check used
        // above.
        packages.add("ads.library.core");

        String app = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        // Library application children go in before the first </application>, and permissions
        // before the first <application, making them children of manifest; quoteReplacement keeps
        // $ or \ in library XML literal, while the bare "$1" still refers to the group. Every
        // tools:name="..." attribute is then removed.
        String merged = app.replaceFirst("</application>", Matcher.quoteReplacement(appChildren + "    </application>"))
                .replaceFirst("(<application)", Matcher.quoteReplacement(permissions.toString()) + "$1")
                .replace("${applicationId}", APP_PACKAGE)
                .replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "");
        Path mergedManifest = target.resolve("AndroidManifest.xml");
        Files.writeString(mergedManifest, merged);

        // The app's res comes first; aapt gives earlier -S folders precedence, and
        // --auto-add-overlay lets library folders add names the app does not define. -m writes R
        // under package folders inside gen.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", mergedManifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        Path appAssets = base.resolve("src/main/assets");
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        for (String a : assetDirs) { cmd.add("-A"); cmd.add(a); }
        // aapt also writes an R class for each package, joined as "a.b:c.d".
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // If this throws, aar/files is left in place, because it is deleted only at the end.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Robolectric reads this properties file from the test class path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + mergedManifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // Removes the copied AARs, so the next run needs them copied again.
        deleteTree(files);
    }

    /** aapt 1 reads neither aapt2's bare id elements nor formats on framework attrs in a styleable. */
    static void fixValues(Path res) throws IOException {
        // Only .xml files directly inside a folder whose name starts with values (values,
        // values-v21, ...) are rewritten, and a file is written back only if it changed.
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = Files.readString(f);
                // For example, <id name="a"/> becomes <item type="id" name="a"/>, and both <attr
                // name="android:textSize" format="dimension"/> and <attr format="dimension"
                // name="android:textSize"/> lose the format.
                String y = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                if (!x.equals(y)) Files.writeString(f, y);
            }
        }
    }

    /**
     * True if any regular file lies anywhere under dir; empty subfolders alone give false.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // An entry that normalizes to somewhere outside the target folder, such as "../x",
                // is skipped; parent folders are made for every file because a zip need not list
                // them.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a later jar overwrite an entry of the same name from an
                // earlier one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their parents, so each folder is empty by the
            // time it is deleted; a missing path is simply ignored.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
