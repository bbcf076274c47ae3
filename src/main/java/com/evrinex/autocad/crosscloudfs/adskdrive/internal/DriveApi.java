package com.evrinex.autocad.crosscloudfs.adskdrive.internal;

import androidx.annotation.Keep;

import ao.a0_2;

import fo.d_2;

import gq.m0_2;
import gq.r0_2;

import java.util.List;

import zu.f_2;
import zu.k_2;
import zu.o_2;
import zu.p_2;
import zu.s_2;
import zu.t_2;
import zu.w_2;
import zu.y_2;

/**
 * Keep stops code shrinking from removing or renaming this interface, whose annotated methods are
 * read through reflection.
 */
@Keep
public interface DriveApi {

    /**
     * Each call suspends. The response arrives through the final continuation parameter, wrapped
     * in DriveData.
     */
    @o_2("/driveapi/v1/collections/{collectionId}/folders/{parentFolderId}")
    Object createFolder(@s_2("collectionId") String collectionId,
                        @s_2("parentFolderId") String parentId,
                        @zu.a_2 DriveData<DriveObject<FolderCreateRequestInfo>> info,
                        d_2<? super DriveData<DriveObject<ItemInfo>>> continuation);

    /**
     * Deletion returns one job entry per request rather than item data. Its progress can be read
     * with getJobInfo.
     */
    @zu.b_2("/driveapi/v1/collections/{collectionId}/items")
    Object deleteItems(@s_2("collectionId") String collectionId,
                       @t_2("itemIds") String[] ids,
                       d_2<? super DriveData<List<DriveObject<JobInfo>>>> continuation);

    /**
     * Returns a signed URL rather than the file bytes. Fetch the content with
     * DownloadApi.download.
     */
    @f_2("/driveapi/v2/collections/{collectionId}/files/{fileId}/download:signed")
    Object getDownloadFileUrl(@s_2("collectionId") String collectionId,
                              @s_2("fileId") String fileId,
                              d_2<? super DriveData<DriveObject<FileDownload>>> continuation);

    @f_2("/driveapi/v1")
    Object getDriveInfo(d_2<? super DriveData<DriveObject<DriveInfo>>> continuation);

    /**
     * limit and offset are Integer, so they may be left null.
     */
    @f_2("/driveapi/v1/collections/{collectionId}/folders/{folderId}")
    Object getFolderItems(@s_2("collectionId") String collectionId,
                          @s_2("folderId") String id,
                          @t_2("limit") Integer limit,
                          @t_2("offset") Integer offset,
                          d_2<? super DriveData<List<DriveObject<ItemInfo>>>> continuation);

    @f_2("/driveapi/v1/collections/{collectionId}/items")
    Object getItems(@s_2("collectionId") String collectionId,
                    @t_2("itemIds") String[] ids,
                    d_2<? super DriveData<List<DriveObject<ItemInfo>>>> continuation);

    @f_2("/driveapi/v1/collections/{collectionId}/jobs")
    Object getJobInfo(@s_2("collectionId") String collectionId,
                      @t_2("jobIds") String[] ids,
                      d_2<? super DriveData<List<DriveObject<JobDetails>>>> continuation);

    @p_2("/driveapi/v1/collections/{collectionId}/items/{itemId}")
    Object updateItem(@s_2("collectionId") String collectionId,
                      @s_2("itemId") String itemId,
                      @zu.a_2 DriveData<DriveObject<ItemUpdateRequestInfo>> info,
                      d_2<? super DriveData<DriveObject<ItemInfo>>> continuation);

    /**
     * Starts a v2 upload. The storage id from this step goes into the path of uploadFileComplete.
     */
    @o_2("/driveapi/v2/collections/{collectionId}/files/upload:start")
    Object uploadFileStart(@s_2("collectionId") String collectionId,
                           @zu.a_2 DriveData<DriveObject<FileUploadStartV2RequestInfo>> info,
                           d_2<? super DriveData<DriveObject<FileUploadInfoV2>>> continuation);

    @o_2("/driveapi/v2/collections/{collectionId}/files/{storageId}/upload:complete")
    Object uploadFileComplete(@s_2("collectionId") String collectionId,
                              @s_2("storageId") String storageId,
                              @zu.a_2 DriveData<DriveObject<FileUploadCompleteV2RequestInfo>> info,
                              d_2<? super DriveData<DriveObject<ItemInfo>>> continuation);

    @o_2("/driveapi/v1/collections/{collectionId}/files/copy")
    Object copyFile(@s_2("collectionId") String collectionId,
                    @zu.a_2 DriveData<DriveObject<FileCopyRequestInfo>> info,
                    d_2<? super DriveData<List<DriveObject<ItemInfo>>>> continuation);

    @o_2("/driveapi/v1/collections/{collectionId}/files/move")
    Object moveFile(@s_2("collectionId") String collectionId,
                    @zu.a_2 DriveData<DriveObject<FileMoveRequestInfo>> info,
                    d_2<? super DriveData<List<DriveObject<ItemInfo>>>> continuation);

    /**
     * Search pages the same way as getFolderItems, with nullable limit and offset.
     */
    @f_2("/driveapi/v1/collections/{collectionId}/search")
    Object search(@s_2("collectionId") String collectionId,
                  @t_2("searchTerm") String searchTerm,
                  @t_2("limit") Integer limit,
                  @t_2("offset") Integer offset,
                  d_2<? super DriveData<List<DriveObject<ItemInfo>>>> continuation);

    /**
     * Accept-Encoding identity asks the server not to compress, so the received bytes are the file
     * bytes themselves.
     */
    interface DownloadApi {
        @f_2
        @k_2("Accept-Encoding: identity")
        @w_2
        Object download(@y_2 String url, d_2<? super r0_2> continuation);
    }

    /**
     * Takes a full URL per call and any request body, such as a ProgressRequestBody.
     */
    interface UploadApi {
        @p_2
        Object upload(@y_2 String url, @zu.a_2 m0_2 body, d_2<? super a0_2> continuation);
    }

}
