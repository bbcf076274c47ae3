/*
 * Declares the Forge data-management models that the JSON:API ResourceConverter fills, along with
 * plain helper types for extensions and permissions. Hubs, projects and commands extend
 * BaseResource, while folders, items and versions go through ForgeItem, which adds shared
 * metadata. Each @Type string matches a JSON:API resource type, and @Relationship fields hold
 * linked resources as typed objects. Most properties are val or have private setters, so outside
 * code can only read them, with projectId and hubId as the writable exceptions. TypeIds supplies
 * the extension type strings that the Bim360 helpers compare against.
 */
package com.evrinex.autocad.crosscloudfs.forge

import androidx.annotation.Keep
import com.github.jasminb.jsonapi.Links
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.RelationshipMeta
import com.github.jasminb.jsonapi.annotations.Type
import java.util.Date

@Keep
class ForgeTypes {

    @Type("hubs")
    @Keep
    class Hub : BaseResource()

    @Type("folders")
    @Keep
    class Folder : ForgeItem() {
        @Relationship("parent")
        var parent: Folder? = null
            private set
        var objectCount: Int? = null
            private set
    }

    @Type("items")
    @Keep
    class Item : ForgeItem() {
        @Relationship("tip")
        var tip: Version? = null
            private set
        var reservedUserId: String? = null
            private set
        var pathInProject: String? = null
            private set
        var reservedTime: String? = null
            private set
        var reservedUserName: String? = null
            private set
        var reserved: Boolean = false
            private set

        @Relationship("parent")
        var parent: Folder? = null
            private set

        /**
         * This is false when the reserved attribute is absent, because the field defaults to
         * false.
         */
        fun isLocked(): Boolean = reserved
    }

    @Type("versions")
    @Keep
    class Version : ForgeItem() {
        var fileType: String? = null
            private set

        var versionNumber: Int? = null
            private set
        var storageSize: Long? = null
            private set

        @Relationship("item")
        var item: Item? = null
            private set

        @Relationship("storage")
        var storage: GenericObject? = null
            private set

        @RelationshipMeta("storage")
        var storageMeta: Link? = null
            private set
    }

    @Type("ForgeItem")
    @Keep
    open class ForgeItem : BaseResource() {

        var path: String? = null
            private set

        var lastModifiedUserId: String? = null
            private set

        var createUserId: String? = null
            private set

        var lastModifiedTime: Date? = null
            private set

        var createTime: String? = null
            private set

        /**
         * This stays an empty string when the response has no displayName.
         */
        val displayName: String = ""

        var createUserName: String? = null
            private set

        var hidden = false
            private set

        var lastModifiedUserName: String? = null
            private set

        var projectId: String? = null

        var hubId: String? = null


        @Keep
        object Bim360 {
            /**
             * The comparison is exact and case-sensitive against the TypeIds identifier.
             */
            fun isFolder(extType: String): Boolean = TypeIds.FOLDER_TYPE_BIM360.toString() == extType

            fun isItem(item: Item): Boolean {
                // An item with no extension returns false here rather than comparing anything.
                return isItem(item.extension?.type ?: return false)
            }

            fun isItem(extType: String) = TypeIds.FILE_TYPE_BIM360.toString() == extType

            /**
             * hasFull selects the check: ("folders:autodesk.bim360:Folder", true) gives true, and
             * the same string with false gives false because it is not the item type.
             */
            fun isGenericItem(extType: String, hasFull: Boolean = false): Boolean {
                return if (hasFull) isFolder(extType) else isItem(extType)
            }
        }
    }

    @Type("projects")
    @Keep
    class Project : BaseResource() {
        @Relationship("hub")
        var hubRelationship: Hub? = null
            private set
    }

    @Type("commands")
    @Keep
    class Commands : BaseResource()

    @Keep
    open class BaseResource {
        var extension: Extension? = null
            private set

        @Id
        var id: String? = null
            private set

        @com.github.jasminb.jsonapi.annotations.Links
        private var links: Links? = null

        val name: String = ""
    }

    @Keep
    enum class ItemType {
        items,
        folders,
        versions,
        objects,
        commands,
        none;
    }


    @Keep
    enum class TypeIds(private val identifier: String) {
        FILE_TYPE_BIM360("items:autodesk.bim360:File"),
        FOLDER_TYPE_BIM360("folders:autodesk.bim360:Folder"),
        VERSION_TYPE_BIM360("versions:autodesk.bim360:File"),
        FILE_TYPE_CORE("items:autodesk.core:File"),
        VERSION_TYPE_CORE("versions:autodesk.core:File");

        /**
         * Returning the raw identifier lets callers compare an enum directly with an extension
         * type string.
         */
        override fun toString(): String {
            return identifier
        }
    }

    @Keep
    class PermissionData {
        val requiredActions: java.util.ArrayList<String> = ArrayList()
        val permissions: java.util.ArrayList<Permissions> = ArrayList()

    }

    @Keep
    data class NamingSchema<T : Any>(val id: Int, val schema: T? = null)

    @Keep
    class Permissions {

        var permission: Boolean = false
            private set

        val type: ItemType = ItemType.none

        val id: String = ""

        /**
         * This maps each permission type to whether it is granted, and it is empty when the
         * response lists no details.
         */
        val details: HashMap<PermissionType, Boolean> = hashMapOf()

    }

    @Keep
    enum class PermissionType {
        read,
        view,
        download,
        collaborate,
        write,
        create,
        upload,
        updateMetaData,
        delete,
        admin,
        share,
    }

    @Keep
    class Link(val link: Href = Href())

    @Keep
    class Href(val href: String = "")

    @Type("objects")
    @Keep
    open class GenericObject {
        @Id
        val id: String = ""
    }

    @Keep
    class Extension {

        /**
         * type defaults to an empty string, which matches no TypeIds identifier, so the Bim360
         * checks return false for it.
         */
        val type: String = ""

        var version: String? = null
            private set

        /**
         * data carries the required actions and permissions attached to the extension.
         */
        var data: PermissionData? = null
            private set
    }
}
