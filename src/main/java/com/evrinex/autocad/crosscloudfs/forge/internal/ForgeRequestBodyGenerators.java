/*
 * Builds request bodies shaped as JSON:API documents for folder, item, version, storage and
 * command requests. Each concrete data class extends JsonAPIData, or JsonAPIDataWithIncluded when
 * the request also side-loads a resource. Each one stores its constructor arguments and builds a
 * fresh nested "data" map on every getData call. JsonAPIComposite wraps one data object: it calls
 * getData once in its constructor and pairs the result with a fixed "jsonapi" version block.
 * JsonAPICompositeWithIncluded also captures getIncluded the same way, so the wrappers hold the
 * top-level document fields.
 */
package com.evrinex.autocad.crosscloudfs.forge.internal;

import androidx.annotation.Keep;

import pairs.EventParam;

import maps.JsonElements;

import com.evrinex.autocad.crosscloudfs.forge.ForgeTypes;

import java.util.HashMap;
import java.util.List;

import views.ViewBindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ForgeRequestBodyGenerators {

  /**
   * Base of every request payload; the ItemType fixed at construction becomes the "type" member
   * that each subclass writes into its data map through getType.
   */
  @Keep
  public static abstract class JsonAPIData {
    private final ForgeTypes.ItemType type;
    public JsonAPIData(ForgeTypes.ItemType type) {
      // Throws on a null type, so getType never returns null for a constructed object.
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
    }
    /**
     * Implementations build the whole "data" member anew on each call, so two calls return
     * separate map objects with equal contents.
     */
    public abstract HashMap<String, Object> getData();

    public final ForgeTypes.ItemType getType() {
      return type;
    }
  }

  /**
   * Adds a second resource type for the JSON:API "included" array, used when the main resource
   * refers to a version that is described in the same request.
   */
  @Keep
  public static abstract class JsonAPIDataWithIncluded extends JsonAPIData {
    private final ForgeTypes.ItemType includeType;
    /**
     * Each element of the returned list is one side-loaded resource; the composite copies this
     * list once at construction.
     */
    public abstract List<Object> getIncluded();

    public JsonAPIDataWithIncluded(ForgeTypes.ItemType type, ForgeTypes.ItemType includeType) {
      super(type);
      // The super constructor has already checked type by the time this runs, so only includeType
      // adds a new check here.
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(includeType, "includeType");
      this.includeType = includeType;
    }

    public final ForgeTypes.ItemType getIncludeType() {
      return includeType;
    }
  }

  /**
   * Top-level document wrapper; any field-based serializer that writes this object produces
   * "jsonapi" and "data", plus "included" in the subclass.
   */
  @Keep
  public static class JsonAPIComposite {

    /**
     * Marked transient so field-based serialization skips the source object and emits only the
     * prepared maps.
     */
    private final transient JsonAPIData dataType;

    private final HashMap<String, String> jsonapi;

    private final HashMap<String, Object> data;

    /**
     * getData is called here exactly once, so the wrapper holds a snapshot; calling getData on the
     * same data object later gives a separate map that this wrapper never sees.
     */
    public JsonAPIComposite(JsonAPIData dataType) {
      Intrinsics.checkNotNullParameter(dataType, "dataType");
      this.dataType = dataType;
      // Every document declares JSON:API version "1.0" in its top-level "jsonapi" member.
      this.jsonapi = JsonElements.hashMapOf(new EventParam("version", "1.0"));
      this.data = dataType.getData();
    }

    public final HashMap<String, Object> getData() {
      return data;
    }

    public final HashMap<String, String> getJsonapi() {
      return jsonapi;
    }
  }

  /**
   * Used with CreateItem and CopyItem, whose data refers to a version that must appear in
   * "included".
   */
  @Keep
  public static final class JsonAPICompositeWithIncluded extends JsonAPIComposite {

    /**
     * Keeps the narrower JsonAPIDataWithIncluded reference beside the parent's private field; it
     * is also transient, so it stays out of the serialized output.
     */
    private final transient JsonAPIDataWithIncluded dataType;

    private final List<Object> included;

    public JsonAPICompositeWithIncluded(JsonAPIDataWithIncluded dataType) {
      super(dataType);
      Intrinsics.checkNotNullParameter(dataType, "dataType");
      this.dataType = dataType;
      // Runs after super(dataType) has already captured getData, so "data" and "included" come
      // from the same data object.
      this.included = dataType.getIncluded();
    }

    public final List<Object> getIncluded() {
      return included;
    }
  }


  // DATA TYPES
  @Keep
  public static abstract class FolderActions extends JsonAPIData {

    /**
     * Selects which attribute or relationship getData adds on top of the shared id and type
     * members.
     */
    private final AcadDMProviderErrorCodeCompanion action;

    private final String folderId;

    private final String newName;

    private final String parentFolderId;

    public FolderActions(AcadDMProviderErrorCodeCompanion action, String folderId, String newName,
        String parentFolderId, DefaultConstructorMarker marker) {
      // Delegates straight to the private four-argument constructor; the marker argument is
      // ignored.
      this(action, folderId, newName, parentFolderId);
    }

    /**
     * Starts every folder payload with id and type "folders" and then adds members according to
     * the action. For example, a DeleteFolder with id "f1" yields id "f1", type folders and
     * attributes {hidden: true}.
     */
    @Override
    public HashMap<String, Object> getData() {
      HashMap<String, Object> data = JsonElements.hashMapOf(
          new EventParam("id", folderId),
          new EventParam("type", getType())
      );
      // A constant that no case matches falls out of the switch and returns only id and type.
      switch (action) {
        // Deleting is expressed as setting hidden to true, not as a separate removal body; RESTORE
        // below sets it back to false.
        case DELETE:
          data.put(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("hidden", Boolean.valueOf(true))
              )
          );
          return data;
        case RESTORE:
          data.put(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("hidden", Boolean.valueOf(false))
              )
          );
          // The break leads to the same final return, so RESTORE yields the same shape as the
          // DELETE case with hidden false.
          break;
        // Only the name attribute is sent; parentFolderId is not read here.
        case RENAME:
          data.put(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("name", newName)
              )
          );
          return data;
        // A move changes the folder's "parent" relationship to the target folder; newName is
        // ignored in this case.
        case MOVE:
          data.put(
              "relationships",
              JsonElements.hashMapOf(
                  new EventParam(
                      "parent",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.folders),
                                  new EventParam("id", parentFolderId)
                              )
                          )
                      )
                  )
              )
          );
          break;
      }
      return data;
    }

    // Mask bit 4 replaces newName and bit 8 replaces parentFolderId with "".
    public FolderActions(AcadDMProviderErrorCodeCompanion action, String folderId, String newName,
        String parentFolderId, int mask, DefaultConstructorMarker marker) {
      // Worked example: MoveFolder passes 4, so 4 & 4 = 4 replaces newName with "" while 4 & 8 = 0
      // keeps parentFolderId. DeleteFolder passes 12, so 12 & 4 and 12 & 8 are both non-zero and
      // both strings become "".
      this(action, folderId, (mask & 4) != 0 ? "" : newName, (mask & 8) != 0 ? "" : parentFolderId,
          null);
    }

    private FolderActions(AcadDMProviderErrorCodeCompanion action, String folderId, String newName,
        String parentFolderId) {
      // All folder actions share the "folders" resource type, so subclasses cannot choose another.
      super(ForgeTypes.ItemType.folders);
      this.action = action;
      this.folderId = folderId;
      this.newName = newName;
      this.parentFolderId = parentFolderId;
    }

    @Keep
    public static final class MoveFolder extends FolderActions {
      public MoveFolder(String folderId, String parentFolderId) {
        // The null newName is replaced by "" through mask bit 4 before it is stored, since
        // getData's MOVE case never reads it.
        super(AcadDMProviderErrorCodeCompanion.MOVE, folderId, null, parentFolderId, 4,
            null);
        // These checks run after super has stored the fields, but a null still throws before the
        // constructor returns an object.
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(parentFolderId, "parentFolderId");
      }
    }

    @Keep
    public static final class RenameFolder extends FolderActions {
      public RenameFolder(String folderId, String newName) {
        // Mask 8 swaps the null parentFolderId for ""; only the name is used by the RENAME case.
        super(AcadDMProviderErrorCodeCompanion.RENAME, folderId, newName, null, 8,
            null);
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(newName, "newName");
      }
    }

    @Keep
    public static final class DeleteFolder extends FolderActions {
      public DeleteFolder(String folderId) {
        // Mask 12 clears both unused strings, leaving folderId as the only input that the DELETE
        // case reads.
        super(AcadDMProviderErrorCodeCompanion.DELETE, folderId, null, null, 12,
            null);
        Intrinsics.checkNotNullParameter(folderId, "folderId");
      }
    }

    @Keep
    public static final class RestoreFolder extends FolderActions {
      public RestoreFolder(String folderId) {
        // Same field layout as DeleteFolder; only the action differs, which flips hidden to false
        // in getData.
        super(AcadDMProviderErrorCodeCompanion.RESTORE, folderId, null, null, 12,
            null);
        Intrinsics.checkNotNullParameter(folderId, "folderId");
      }
    }
  }

  /**
   * Moves an item by re-pointing its "parent" relationship to another folder; the resource id and
   * type "items" identify what moves.
   */
  @Keep
  public static final class MoveItem extends JsonAPIData {

    private final String itemId;

    private final String parentFolderId;

    /**
     * Same relationship nesting as FolderActions' MOVE case, but built for items; the parent
     * entry's type is always "folders".
     */
    @Override
    public HashMap<String, Object> getData() {
      return JsonElements.hashMapOf(
          new EventParam("id", itemId),
          new EventParam("type", getType()),
          new EventParam(
              "relationships",
              JsonElements.hashMapOf(
                  new EventParam(
                      "parent",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.folders),
                                  new EventParam("id", parentFolderId)
                              )
                          )
                      )
                  )
              )
          )
      );
    }

    public MoveItem(String itemId, String parentFolderId) {
      super(ForgeTypes.ItemType.items);
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      Intrinsics.checkNotNullParameter(parentFolderId, "parentFolderId");
      this.itemId = itemId;
      this.parentFolderId = parentFolderId;
    }
  }

  /**
   * Sends a new name under resource type "versions"; no id member is written, so the target
   * version must be identified outside this body.
   */
  @Keep
  public static final class RenameItem extends JsonAPIData {

    private final String newName;

    /**
     * The body holds only type and attributes.name; an empty newName passes the null check and is
     * sent as is.
     */
    @Override
    public HashMap<String, Object> getData() {
      return JsonElements.hashMapOf(
          new EventParam("type", getType()),
          new EventParam(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("name", newName)
              )
          )
      );
    }

    public RenameItem(String newName) {
      super(ForgeTypes.ItemType.versions);
      Intrinsics.checkNotNullParameter(newName, "newName");
      this.newName = newName;
    }
  }

  /**
   * Marks a version as deleted by posting a new version whose extension type is the
   * deleted-version marker, linked to the owning item.
   */
  @Keep
  public static final class DeleteVersion extends JsonAPIData {

    private final String itemId;

    @Override
    public HashMap<String, Object> getData() {
      // The extension type string and version "1.0" are fixed; only itemId varies between
      // instances.
      return JsonElements.hashMapOf(
          new EventParam("type", getType()),
          new EventParam(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("extension", JsonElements.hashMapOf(
                      new EventParam("type", "versions:autodesk.core:Deleted"),
                      new EventParam("version", "1.0")
                  ))
              )
          ),
          new EventParam(
              "relationships",
              JsonElements.hashMapOf(
                  new EventParam(
                      "item",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.items),
                                  new EventParam("id", itemId)
                              )
                          )
                      )
                  )
              )
          )
      );
    }

    public DeleteVersion(String itemId) {
      super(ForgeTypes.ItemType.versions);
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      this.itemId = itemId;
    }
  }

  /**
   * Creates a folder under a parent folder; the caller supplies the extension type string, which
   * is copied into attributes.extension.type unchanged.
   */
  @Keep
  public static final class CreateFolder extends JsonAPIData {

    private final String folderExtType;

    private final String itemName;

    private final String parentFolderId;

    /**
     * Has no id member, because a new resource carries only type, attributes and relationships in
     * its body.
     */
    @Override
    public HashMap<String, Object> getData() {
      return JsonElements.hashMapOf(
          new EventParam("type", getType()),
          new EventParam(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("name", itemName),
                  new EventParam(
                      "extension",
                      JsonElements.hashMapOf(
                          new EventParam("type", folderExtType),
                          new EventParam("version", "1.0")
                      )
                  )
              )
          ),
          new EventParam(
              "relationships",
              JsonElements.hashMapOf(
                  new EventParam(
                      "parent",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.folders),
                                  new EventParam("id", parentFolderId)
                              )
                          )
                      )
                  )
              )
          )
      );
    }

    public CreateFolder(String itemName, String folderExtType, String parentFolderId) {
      super(ForgeTypes.ItemType.folders);
      Intrinsics.checkNotNullParameter(itemName, "itemName");
      Intrinsics.checkNotNullParameter(folderExtType, "folderExtType");
      Intrinsics.checkNotNullParameter(parentFolderId, "parentFolderId");
      this.itemName = itemName;
      this.folderExtType = folderExtType;
      this.parentFolderId = parentFolderId;
    }
  }

  /**
   * Adds a new version to an existing item, tying it to that item and to a storage object that
   * holds the uploaded content.
   */
  @Keep
  public static final class CreateVersion extends JsonAPIData {

    private final String itemName;

    private final String itemId;

    private final String storageId;

    private final String versionExtType;

    /**
     * Uses displayName rather than name in attributes, and links two relationships: "item" with
     * type items and "storage" with type objects.
     */
    @Override
    public HashMap<String, Object> getData() {
      return JsonElements.hashMapOf(
          new EventParam("type", getType()),
          new EventParam(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("displayName", itemName),
                  new EventParam(
                      "extension",
                      JsonElements.hashMapOf(
                          new EventParam("type", versionExtType),
                          new EventParam("version", "1.0")
                      )
                  )
              )
          ),
          new EventParam(
              "relationships",
              JsonElements.hashMapOf(
                  new EventParam(
                      "item",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.items),
                                  new EventParam("id", itemId)
                              )
                          )
                      )
                  ),
                  new EventParam(
                      "storage",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.objects),
                                  new EventParam("id", storageId)
                              )
                          )
                      )
                  )
              )
          )
      );
    }

    public CreateVersion(String itemName, String itemId, String storageId, String versionExtType) {
      super(ForgeTypes.ItemType.versions);
      Intrinsics.checkNotNullParameter(itemName, "itemName");
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      Intrinsics.checkNotNullParameter(storageId, "storageId");
      Intrinsics.checkNotNullParameter(versionExtType, "versionExtType");
      this.itemName = itemName;
      this.itemId = itemId;
      this.storageId = storageId;
      this.versionExtType = versionExtType;
    }
  }

  /**
   * Requests a storage location of type "objects" whose "target" relationship names the folder
   * where content will live.
   */
  @Keep
  public static final class CreateStorage extends JsonAPIData {

    private final String itemName;

    private final String parentFolderId;

    /**
     * The relationship key here is "target", not "parent" as in the folder and item bodies.
     */
    @Override
    public HashMap<String, Object> getData() {
      return JsonElements.hashMapOf(
          new EventParam("type", getType()),
          new EventParam(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("name", itemName)
              )
          ),
          new EventParam(
              "relationships",
              JsonElements.hashMapOf(
                  new EventParam(
                      "target",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.folders),
                                  new EventParam("id", parentFolderId)
                              )
                          )
                      )
                  )
              )
          )
      );
    }

    public CreateStorage(String itemName, String parentFolderId) {
      super(ForgeTypes.ItemType.objects);
      Intrinsics.checkNotNullParameter(itemName, "itemName");
      Intrinsics.checkNotNullParameter(parentFolderId, "parentFolderId");
      this.itemName = itemName;
      this.parentFolderId = parentFolderId;
    }
  }

  /**
   * Creates an item together with its first version; data describes the item and the one included
   * element describes that version and its storage.
   */
  @Keep
  public static final class CreateItem extends JsonAPIDataWithIncluded {

    private final String itemName;

    private final String parentFolderId;

    private final String storageId;

    private final String itemExtType ;

    private final String versionExtType;

    /**
     * Local id that ties the item's "tip" relationship in getData to the included version in
     * getIncluded; both methods must use the same value or the reference no longer resolves.
     */
    private final String includedVersionId = "1";

    /**
     * The item's attributes use displayName and itemExtType, while the parent relationship places
     * the item in parentFolderId.
     */
    @Override
    public HashMap<String, Object> getData() {
      return JsonElements.hashMapOf(
          new EventParam("type", getType()),
          new EventParam(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("displayName", itemName),
                  new EventParam(
                      "extension",
                      JsonElements.hashMapOf(
                          new EventParam("type", itemExtType),
                          new EventParam("version", "1.0")
                      )
                  )
              )
          ),
          new EventParam(
              "relationships",
              JsonElements.hashMapOf(
                  new EventParam(
                      "tip",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.versions),
                                  new EventParam("id", includedVersionId)
                              )
                          )
                      )
                  ),
                  new EventParam(
                      "parent",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.folders),
                                  new EventParam("id", parentFolderId)
                              )
                          )
                      )
                  )
              )
          )
      );
    }

    /**
     * Returns one version resource of type getIncludeType, which is "versions" from the
     * constructor. It uses attributes.name and versionExtType, and its storage relationship points
     * at storageId.
     */
    @Override
    public List<Object> getIncluded() {
      return ViewBindings.listOf(
          JsonElements.hashMapOf(
              new EventParam("type", getIncludeType()),
              new EventParam("id", includedVersionId),
              new EventParam(
                  "attributes",
                  JsonElements.hashMapOf(
                      new EventParam("name", itemName),
                      new EventParam(
                          "extension",
                          JsonElements.hashMapOf(
                              new EventParam("type", versionExtType),
                              new EventParam("version", "1.0")
                          )
                      )
                  )
              ),
              new EventParam(
                  "relationships",
                  JsonElements.hashMapOf(
                      new EventParam(
                          "storage",
                          JsonElements.hashMapOf(
                              new EventParam(
                                  "data",
                                  JsonElements.hashMapOf(
                                      new EventParam("type", ForgeTypes.ItemType.objects),
                                      new EventParam("id", storageId)
                                  )
                              )
                          )
                      )
                  )
              )
          )
      );
    }

    public CreateItem(String itemName, String parentFolderId, String storageId, String
        itemExtType, String versionExtType) {
      // Main type "items" and include type "versions" feed getType in data and getIncludeType in
      // the included entry.
      super(ForgeTypes.ItemType.items, ForgeTypes.ItemType.versions);
      Intrinsics.checkNotNullParameter(itemName, "itemName");
      Intrinsics.checkNotNullParameter(parentFolderId, "parentFolderId");
      Intrinsics.checkNotNullParameter(storageId, "storageId");
      Intrinsics.checkNotNullParameter(itemExtType, "itemExtType");
      Intrinsics.checkNotNullParameter(versionExtType, "versionExtType");
      this.itemName = itemName;
      this.parentFolderId = parentFolderId;
      this.storageId = storageId;
      this.itemExtType = itemExtType;
      this.versionExtType = versionExtType;
    }
  }

  /**
   * Builds an item body with only relationships, a "tip" that points at the included version and a
   * parent folder, plus one included version carrying the names.
   */
  @Keep
  public static final class CopyItem extends JsonAPIDataWithIncluded {

    private final String itemName;

    private final String parentFolderId ;

    /**
     * Same local-id pairing as in CreateItem: "tip" in getData and the included entry's id must
     * match.
     */
    private final String includedVersionId = "1";

    /**
     * No attributes are sent for the item itself; only the included version carries a name.
     */
    @Override
    public HashMap<String, Object> getData() {
      return JsonElements.hashMapOf(
          new EventParam("type", getType()),
          new EventParam(
              "relationships",
              JsonElements.hashMapOf(
                  new EventParam(
                      "tip",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.versions),
                                  new EventParam("id", includedVersionId)
                              )
                          )
                      )
                  ),
                  new EventParam(
                      "parent",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("type", ForgeTypes.ItemType.folders),
                                  new EventParam("id", parentFolderId)
                              )
                          )
                      )
                  )
              )
          )
      );
    }

    /**
     * Sends itemName both as name and as displayName; there is no extension or storage
     * relationship, unlike CreateItem.
     */
    @Override
    public List<Object> getIncluded() {
      return ViewBindings.listOf(
          JsonElements.hashMapOf(
              new EventParam("type", getIncludeType()),
              new EventParam("id", includedVersionId),
              new EventParam(
                  "attributes",
                  JsonElements.hashMapOf(
                      new EventParam("name", itemName),
                      new EventParam("displayName", itemName)
                  )
              )
          )
      );
    }

    public CopyItem(String itemName, String parentFolderId) {
      super(ForgeTypes.ItemType.items, ForgeTypes.ItemType.versions);
      Intrinsics.checkNotNullParameter(itemName, "itemName");
      Intrinsics.checkNotNullParameter(parentFolderId, "parentFolderId");
      this.itemName = itemName;
      this.parentFolderId = parentFolderId;
    }
  }

  /**
   * Releases a reservation by sending reserved false for the given item id; LockItem sends the
   * same shape with true.
   */
  @Keep
  public static final class UnlockItem extends JsonAPIData {

    private final String itemId;

    @Override
    public HashMap<String, Object> getData() {
      // Only attributes.reserved changes, so the id and "items" type must identify an existing
      // item.
      return JsonElements.hashMapOf(
          new EventParam("id", itemId),
          new EventParam("type", getType()),
          new EventParam(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("reserved", Boolean.valueOf(false))
              )
          )
      );
    }

    public UnlockItem(String itemId) {
      super(ForgeTypes.ItemType.items);
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      this.itemId = itemId;
    }
  }

  @Keep
  public static final class LockItem extends JsonAPIData {

    private final String itemId;

    @Override
    public HashMap<String, Object> getData() {
      // Setting reserved to true is the only difference from UnlockItem's body.
      return JsonElements.hashMapOf(
          new EventParam("id", itemId),
          new EventParam("type", getType()),
          new EventParam(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam("reserved", Boolean.valueOf(true))
              )
          )
      );
    }

    public LockItem(String itemId) {
      super(ForgeTypes.ItemType.items);
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      this.itemId = itemId;
    }
  }

  /**
   * Sends a permission-check command of type "commands", listing the required actions and one
   * resource to check them against.
   */
  @Keep
  public static final class PermissionCommand extends JsonAPIData {

    /**
     * Kept as a list and turned into an array on each getData call; an empty list yields an empty
     * requiredActions array.
     */
    private final List<ForgeTypes.PermissionType> permissions;

    private final ForgeTypes.ItemType itemType;

    private final String itemId;

    @Override
    public HashMap<String, Object> getData() {
      // The extension is a fixed command type with version "1.0.0". "resources.data" is a
      // one-element list because this class checks only one itemType/itemId pair.
      return JsonElements.hashMapOf(
          new EventParam("type", getType()),
          new EventParam(
              "attributes",
              JsonElements.hashMapOf(
                  new EventParam(
                      "extension",
                      JsonElements.hashMapOf(
                          new EventParam("type", "commands:autodesk.core:CheckPermission"),
                          new EventParam("version", "1.0.0"),
                          new EventParam(
                              "data",
                              JsonElements.hashMapOf(
                                  new EventParam("requiredActions", permissions.toArray(new ForgeTypes.PermissionType[0]))
                              )
                          )
                      )
                  )
              )
          ),
          new EventParam(
              "relationships",
              JsonElements.hashMapOf(
                  new EventParam(
                      "resources",
                      JsonElements.hashMapOf(
                          new EventParam(
                              "data",
                              ViewBindings.listOf(
                                  JsonElements.hashMapOf(
                                      new EventParam("type", itemType),
                                      new EventParam("id", itemId)
                                  )
                              )
                          )
                      )
                  )
              )
          )
      );
    }

    public PermissionCommand(List<? extends ForgeTypes.PermissionType> permissions, ForgeTypes.ItemType
        itemType, String itemId) {
      super(ForgeTypes.ItemType.commands);
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(itemType, "itemType");
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      // The cast from a wildcard list is only read, through toArray, so widening the element type
      // does not let anything of another type be stored.
      this.permissions = (List<ForgeTypes.PermissionType>)permissions;
      this.itemType = itemType;
      this.itemId = itemId;
    }
  }


}
