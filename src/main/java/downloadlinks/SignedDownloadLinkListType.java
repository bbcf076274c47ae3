/*
 * Gson type token that keeps the List<SignedDownloadLinkItem> element type available at runtime
 * despite erasure.
 */
package downloadlinks;

import com.evrinex.autocad.services.shareLinks.model.SignedDownloadLinkItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class SignedDownloadLinkListType extends TypeToken<List<? extends SignedDownloadLinkItem>> {
}
