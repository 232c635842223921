package com.youth.banner;

/** Stands in for the Banner library's Transformer: the page-turn animations the callers pass. */
public class Transformer {

    /** The old page shrinks and fades out while the new one fades in over it. */
    public static final int DepthPage = 1;
}
