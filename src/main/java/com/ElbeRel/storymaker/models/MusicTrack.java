/*
 * Describes a bundled music choice as a label, an icon resource and a raw audio resource, and
 * builds the default choice list. getDefaultTracks resolves every label through
 * MVShowStoryMaker.getInstance() and returns a new mutable list on each call.
 */
package com.ElbeRel.storymaker.models;

import com.ElbeRel.storymaker.MVShowStoryMaker;
import com.ElbeRel.storymaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields are public and unchecked, so callers may change them after construction.
 */
public class MusicTrack {
    /**
     * name is resolved from string resources when getDefaultTracks runs, so it reflects the
     * language active at that call.
     */
    public String name;
    /**
     * iconRes and rawRes are resource ids; 0 is never a valid Android resource id, so 0 here marks
     * an entry with no icon or audio.
     */
    public int iconRes;
    public int rawRes;

    /**
     * Parameter order is icon, raw, name, unlike the field declaration order; swapping the two
     * ints would compile but pair the wrong resources.
     */
    public MusicTrack(int iconRes, int rawRes, String name) {
        this.iconRes = iconRes;
        this.rawRes = rawRes;
        this.name = name;
    }

    /**
     * Index 0 is the add-music entry with both ids 0, so real tracks occupy indexes 1 through 22;
     * code that opens rawRes must treat that first entry apart, since id 0 names no resource.
     */
    public static List<MusicTrack> getDefaultTracks() {
        // Each call builds 23 new objects and repeats every string lookup; two calls return
        // distinct lists, so identity checks between their entries fail.
        return new ArrayList<>(Arrays.asList(
                new MusicTrack(0, 0, MVShowStoryMaker.getInstance().getResources().getString(R.string.add_music)),
                new MusicTrack(R.drawable.ic_music, R.raw.feeling_happy, MVShowStoryMaker.getInstance().getResources().getString(R.string.feeling_happy)),
                new MusicTrack(R.drawable.ic_music, R.raw.friendly_place, MVShowStoryMaker.getInstance().getResources().getString(R.string.friendly_place)),
                new MusicTrack(R.drawable.ic_music, R.raw.good_time, MVShowStoryMaker.getInstance().getResources().getString(R.string.good_time)),
                new MusicTrack(R.drawable.ic_music, R.raw.good_times_roll, MVShowStoryMaker.getInstance().getResources().getString(R.string.good_times_roll)),
                new MusicTrack(R.drawable.ic_music, R.raw.happy_birthday, MVShowStoryMaker.getInstance().getResources().getString(R.string.happy_birthday)),
                new MusicTrack(R.drawable.ic_music, R.raw.happy_times, MVShowStoryMaker.getInstance().getResources().getString(R.string.happy_times)),
                new MusicTrack(R.drawable.ic_music, R.raw.life, MVShowStoryMaker.getInstance().getResources().getString(R.string.life)),
                new MusicTrack(R.drawable.ic_music, R.raw.living_lights, MVShowStoryMaker.getInstance().getResources().getString(R.string.living_lights)),
                new MusicTrack(R.drawable.ic_music, R.raw.love, MVShowStoryMaker.getInstance().getResources().getString(R.string.love)),
                new MusicTrack(R.drawable.ic_music, R.raw.mercury_tale, MVShowStoryMaker.getInstance().getResources().getString(R.string.mercury_tale)),
                new MusicTrack(R.drawable.ic_music, R.raw.motivation, MVShowStoryMaker.getInstance().getResources().getString(R.string.motivation)),
                new MusicTrack(R.drawable.ic_music, R.raw.natural, MVShowStoryMaker.getInstance().getResources().getString(R.string.natural)),
                new MusicTrack(R.drawable.ic_music, R.raw.piano, MVShowStoryMaker.getInstance().getResources().getString(R.string.piano)),
                new MusicTrack(R.drawable.ic_music, R.raw.ambient, MVShowStoryMaker.getInstance().getResources().getString(R.string.ambient)),
                new MusicTrack(R.drawable.ic_music, R.raw.beautiful_dream, MVShowStoryMaker.getInstance().getResources().getString(R.string.beautiful_dream)),
                new MusicTrack(R.drawable.ic_music, R.raw.business, MVShowStoryMaker.getInstance().getResources().getString(R.string.business)),
                new MusicTrack(R.drawable.ic_music, R.raw.catwalk, MVShowStoryMaker.getInstance().getResources().getString(R.string.catwalk)),
                new MusicTrack(R.drawable.ic_music, R.raw.childrens_comedy, MVShowStoryMaker.getInstance().getResources().getString(R.string.childrens_comedy)),
                new MusicTrack(R.drawable.ic_music, R.raw.cityscape, MVShowStoryMaker.getInstance().getResources().getString(R.string.cityscape)),
                new MusicTrack(R.drawable.ic_music, R.raw.dance, MVShowStoryMaker.getInstance().getResources().getString(R.string.dance)),
                new MusicTrack(R.drawable.ic_music, R.raw.dramatic, MVShowStoryMaker.getInstance().getResources().getString(R.string.dramatic)),
                new MusicTrack(R.drawable.ic_music, R.raw.hiphop, MVShowStoryMaker.getInstance().getResources().getString(R.string.hiphop))
        ));
    }
}
