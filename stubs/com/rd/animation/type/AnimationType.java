// Stand-in for PageIndicatorView 1.0.3 (com.romandanylyk:pageindicatorview, not served): com.rd.animation.type.AnimationType.
package com.rd.animation.type;

/**
 * How the selected dot moves to the next one. The stand-in draws every type the same way.
 */
public enum AnimationType {
    THIN_WORM
}
