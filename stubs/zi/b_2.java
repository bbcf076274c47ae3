// Stand-in for the Google API client's MediaHttpUploaderProgressListener under a short name.
package zi;

public interface b_2 {
    void progressChanged(a_2 uploader);
}
