/*
 * Builds a k_2 from the Google account held for a context, and maps jj.i_2 and jj.p_2 objects into
 * Item and Version. createCredential reads the GoogleSignInAccount kept in the object from
 * jg.i_2.A(context) and compares its id with the account_id entry of connectionData. If they
 * match, it builds a scope string and stores the context, scope and account email on a new km.b_2.
 * It then passes that object, a NetHttpTransport and the default GsonFactory to k_2. mapToItems
 * sends each entry of a list through mapToItem, and mapToVersion copies one object's fields into a
 * string metadata map.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import ij.k_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.api.client.util.Preconditions;

public final class GDriveProviderCompanion {
    public static final k_2 createCredential(GDriveProviderCompanion companion, HashMap connectionData, Context context) {
        // Calling getClass on companion makes a null companion fail at once with
        // NullPointerException; the instance is not used otherwise.
        companion.getClass();
        jg.i_2 signInStore = jg.i_2.A(context);
        GoogleSignInAccount googleSignInAccount;
        // The field is read while holding the lock on the same object, so the read sees writes
        // that other threads made while holding that lock.
        synchronized (signInStore) {
            googleSignInAccount = (GoogleSignInAccount) signInStore.k;
        }
        // A null account, or an account whose id differs from connectionData's account_id under
        // null-tolerant equality, yields null instead of a k_2.
        if (googleSignInAccount == null || !Intrinsics.areEqual(googleSignInAccount.getId(), connectionData.get("account_id"))) {
            return null;
        }
        Collection<String> scopesToRequest = Collections.singleton("https://www.googleapis.com/auth/drive");
        // checkArgument throws IllegalArgumentException for a null or empty scope collection; the
        // singleton always passes.
        Preconditions.checkArgument(scopesToRequest != null && scopesToRequest.iterator().hasNext());
        StringBuilder scopesStringBuilder = new StringBuilder("oauth2: ");
        Iterator it = scopesToRequest.iterator();
        StringBuilder finalScopesStringBuilder = new StringBuilder();
        try {
            // Scopes are joined with a single space after the "oauth2: " prefix.
            if (it.hasNext()) {
                Object next = it.next();
                // getClass here makes a null scope element fail fast with NullPointerException.
                next.getClass();
                ((Appendable) finalScopesStringBuilder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) finalScopesStringBuilder).append(' ');
                    Object next2 = it.next();
                    next2.getClass();
                    ((Appendable) finalScopesStringBuilder).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
            // With the single drive scope this gives "oauth2: " directly followed by that scope;
            // spaces are only inserted between scopes.
            String scope = scopesStringBuilder.append(finalScopesStringBuilder.toString()).toString();
            km.b_2 credential = new km.b_2();
            AccountManager.get(context).getClass();
            credential.d = context;
            credential.e = scope;
            String accountName = googleSignInAccount.getEmail();
            // The Account gets type "com.google" and exists only for a non-null email, so
            // credential.k ends up holding that same email or null.
            Account account = accountName == null ? null : new Account(accountName, "com.google");
            credential.k = account == null ? null : account.name;
            // The client parses JSON with no wrapper keys, as the Drive builder sets up by itself.
            return new k_2(new com.google.api.client.http.javanet.NetHttpTransport(), com.google.api.client.json.gson.GsonFactory.getDefaultInstance(), credential);
        } catch (IOException e) {
            // Appendable.append declares IOException, which StringBuilder does not throw; any such
            // exception is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * Entries are mapped in list order, so an empty list gives an empty array; a null p() result
     * or a null entry throws NullPointerException from checkNotNull.
     */
    public static final Item[] mapToItems(GDriveProviderCompanion gDriveMappingKt, jj.j fileList) {
        gDriveMappingKt.getClass();
        ArrayList arrayList = new ArrayList();
        List<jj.i_2> files = fileList.p();
        Intrinsics.checkNotNull(files);
        for (jj.i_2 file : files) {
            GDriveProvider.Companion.getClass();
            Intrinsics.checkNotNull(file);
            arrayList.add(mapToItem(file));
        }
        return (Item[]) arrayList.toArray(new Item[0]);
    }

    /**
     * Builds one Item with a two-entry string metadata map; the size is stored in kilobytes.
     */
    public static final Item mapToItem(jj.i_2 driveFile) {
        Intrinsics.checkNotNullParameter(driveFile, "driveFile");
        HashMap<String, String> hashMap = new HashMap();
        String contentHash = driveFile.L();
        // A null L() value is stored as an empty string, so content_hash is always present.
        if (contentHash == null) {
            contentHash = "";
        }
        hashMap.put("content_hash", contentHash);
        List<String> parentIds = driveFile.U();
        // parent_id_list holds the H0 result for U() with a comma argument, or an empty string
        // when U() is null.
        hashMap.put("parent_id_list", parentIds == null ? "" : bo.m_2.H0((Iterable) parentIds, ",", null, null, null, 62));
        String itemName = driveFile.Q();
        String itemId = driveFile.G();
        // Only the Drive folder MIME type marks an entry as a folder; every other type maps to a
        // file.
        boolean isFolder = Intrinsics.areEqual(driveFile.M(), "application/vnd.google-apps.folder");
        Long size = driveFile.d0();
        // The size is divided by 1024 with truncation: 1,500 gives 1, 1,023 gives 0, and a null
        // size gives 0.
        long sizeKb = size == null ? 0L : size.longValue() / 1024;
        long modifiedTime = driveFile.P().d;
        // Name and id are checked only after the other fields are read; if either is null,
        // NullPointerException is thrown before any Item exists.
        Intrinsics.checkNotNull(itemName);
        Intrinsics.checkNotNull(itemId);
        return new Item(itemName, itemId, isFolder, modifiedTime, sizeKb, hashMap);
    }

    public static final Version mapToVersion(jj.p_2 revision) {
        HashMap<String, String> hashMap = new HashMap();
        String id = revision.r();
        // checkNotNullExpressionValue throws when r(), v() or x().b() returns null, so such an
        // object cannot be mapped.
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        hashMap.put("id", id);
        String md5Checksum = revision.v();
        Intrinsics.checkNotNullExpressionValue(md5Checksum, "getMd5Checksum(...)");
        hashMap.put("content_hash", md5Checksum);
        // C() goes in through String.valueOf without scaling, unlike the kilobyte size in
        // mapToItem.
        hashMap.put("size", String.valueOf(revision.C()));
        String modifiedTime = revision.x().b();
        Intrinsics.checkNotNullExpressionValue(modifiedTime, "toString(...)");
        // x() is read twice: its b() text becomes the Version's first argument and its field d
        // becomes the second.
        return new Version(modifiedTime, revision.x().d, hashMap);
    }
}
