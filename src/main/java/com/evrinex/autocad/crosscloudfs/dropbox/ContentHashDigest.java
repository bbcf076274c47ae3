package com.evrinex.autocad.crosscloudfs.dropbox;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Dropbox's content hash as a MessageDigest: the content is split into 4 MiB blocks, each block is
 * hashed with SHA-256, and the result is the SHA-256 of those block hashes joined in order. It
 * matches the content_hash the Dropbox API reports for a file.
 */
public final class ContentHashDigest extends MessageDigest {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    static final int BLOCK_SIZE = 4 * 1024 * 1024;

    private final MessageDigest overallHasher = newSha256();
    private final MessageDigest blockHasher = newSha256();
    private int blockPos = 0;

    public ContentHashDigest() {
        super("Dropbox-Content-Hash");
    }

    @Override
    protected void engineUpdate(byte input) {
        finishBlockIfFull();
        blockHasher.update(input);
        blockPos += 1;
    }

    @Override
    protected void engineUpdate(byte[] input, int offset, int len) {
        int inputEnd = offset + len;
        while (offset < inputEnd) {
            finishBlockIfFull();
            int spaceInBlock = BLOCK_SIZE - blockPos;
            int inputPartEnd = Math.min(inputEnd, offset + spaceInBlock);
            int inputPartLength = inputPartEnd - offset;
            blockHasher.update(input, offset, inputPartLength);
            blockPos += inputPartLength;
            offset = inputPartEnd;
        }
    }

    @Override
    protected byte[] engineDigest() {
        if (blockPos > 0) {
            overallHasher.update(blockHasher.digest());
            blockPos = 0;
        }
        return overallHasher.digest();
    }

    @Override
    protected void engineReset() {
        blockHasher.reset();
        overallHasher.reset();
        blockPos = 0;
    }

    @Override
    protected int engineGetDigestLength() {
        return 32;
    }

    private void finishBlockIfFull() {
        if (blockPos == BLOCK_SIZE) {
            overallHasher.update(blockHasher.digest());
            blockPos = 0;
        }
    }

    private static MessageDigest newSha256() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
