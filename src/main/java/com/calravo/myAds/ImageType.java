/*
 * Size variant attached to each uploaded copy of an ad picture.
 */
package com.calravo.myAds;

public enum ImageType {
    Normal,
    Large,
    Thumbnail
}
