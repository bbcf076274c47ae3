/*
 * Export file types whose toString returns the file extension, such as ".json" or ".zip".
 */
package export;

public enum ExportFormat {
	JSON(".json"),
	ZIP(".zip");

	public final String extension;

	@Override
	public final String toString() {
		return this.extension;
	}

	private ExportFormat(String extension) {
		this.extension = extension;
	}
}
