package com.elvevo.tags;

/** A named tag and the value it carries. */
public class TagEntry {
    public String name;
    public String tag;
    public String tagValue;

    public TagEntry() {}
}
