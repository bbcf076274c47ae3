/*
 * Plain data holder pairing an image URL with its thumbnail URL, both public fields.
 */
package com.evrinex.autocadws.model.entities;

public class ImageAttachmentEntity {

    public String imageUrl;
    public String thumbnailUrl;

    public ImageAttachmentEntity() { }
}
