// Stand-in for the Drive v3 client's Files collection (Drive.Files) under a short name: it only
// carries the client its requests are made on.
package ij;

public final class h_2 {
    public final k_2 drive;

    public h_2(k_2 drive) {
        this.drive = drive;
    }
}
