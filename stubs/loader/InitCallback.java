// EmojiCompat's MetadataRepoLoaderCallback under a given name, handing each answer on to the real callback it wraps.
package loader;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

public class InitCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    private final EmojiCompat.MetadataRepoLoaderCallback target;

    public InitCallback(EmojiCompat.MetadataRepoLoaderCallback target) {
        this.target = target;
    }

    public static InitCallback of(EmojiCompat.MetadataRepoLoaderCallback callback) {
        return callback instanceof InitCallback ? (InitCallback) callback : new InitCallback(callback);
    }

    @Override
    public void onLoaded(MetadataRepo repo) {
        target.onLoaded(repo);
    }

    @Override
    public void onFailed(Throwable error) {
        target.onFailed(error);
    }
}
