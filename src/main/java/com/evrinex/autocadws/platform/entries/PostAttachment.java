package com.evrinex.autocadws.platform.entries;

/**
 * An image attached to a drawing feed post: the address of its thumbnail and of the full image.
 */
public class PostAttachment {
	private String thumbnailUrl;
	private String imageUrl;

	public PostAttachment(String thumbnailUrl, String imageUrl) {
		this.thumbnailUrl = thumbnailUrl;
		this.imageUrl = imageUrl;
	}

	public String getThumbnailUrl() { return thumbnailUrl; }
	public String getImageUrl() { return imageUrl; }
}
