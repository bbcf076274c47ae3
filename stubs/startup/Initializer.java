// EmojiCompat's MetadataRepoLoader under a given name (load named initialize), handing on to the real interface.
package startup;

import androidx.emoji2.text.EmojiCompat;

import loader.InitCallback;

public interface Initializer extends EmojiCompat.MetadataRepoLoader {
    void initialize(InitCallback callback);

    @Override
    default void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        initialize(InitCallback.of(callback));
    }
}
