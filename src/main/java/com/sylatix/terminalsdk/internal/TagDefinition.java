package com.sylatix.terminalsdk.internal;

/**
 * Defines a proprietary tag objects
 * @suppress
 */
public final class TagDefinition
{
    private String tag = null;

    private String[] template = null;

    private int maxLen = 0;

    private int minLen = 0;

    private String name = null;

    private int blockSize = 1;

    private String format = null;

    private String error = null;

    private String[] update = null;

    public final String getTag()
    {
        return tag;
    }

    public final String[] getTemplate(){
        return template;
    }

    public final int getMaxLen(){
        return maxLen;
    }

    public final String getName(){
        return name;
    }

    public final int getMinLen(){
        return  minLen;
    }

    public final int getBlockSize(){
        return blockSize;
    }

    public final String getFormat(){
        return format;
    }

    public final String getError(){
        return error;
    }

    public final String[] getUpdate() {
        return update;
    }
}
