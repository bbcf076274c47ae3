/*
 * Groups a plot name, the list of files to plot and their support-file definition into one
 * parcelable value. The list is parceled as a count followed by each PlotFileInfo2 in order, and
 * the support files come after it; each element type uses its own parcel code. PlotParams2 reads
 * this layout inline through the Parcel constructor.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PlotInfo2 implements Parcelable {
	@NonNull
	public final String name;
	@NonNull
	public final List<PlotFileInfo2> filesToPlot;
	@NonNull
	public final SupportFilesDefinition2 supportFiles;


	@Override
	public int describeContents() {
		return 0;
	}

	protected PlotInfo2(@NonNull Parcel in) {
		this.name = Objects.requireNonNull(in.readString());
		// The count written by writeToParcel sizes the list; a count of 0 gives an empty list, and
		// the support files are read right after.
		final int filesNum = in.readInt();
		final ArrayList<PlotFileInfo2> filesList = new ArrayList<>(filesNum);
		for (int i = 0; i < filesNum; i++) {
			filesList.add(PlotFileInfo2.CREATOR.createFromParcel(in));
		}
		this.filesToPlot = filesList;
		this.supportFiles = SupportFilesDefinition2.CREATOR.createFromParcel(in);
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(name);
		final List<PlotFileInfo2> files = filesToPlot;
		out.writeInt(files.size());
		for (PlotFileInfo2 file : files) {
			file.writeToParcel(out, flags);
		}
		supportFiles.writeToParcel(out, flags);
	}

	public static final Creator<PlotInfo2> CREATOR = new Creator<>() {

		@NonNull
		@Override
		public PlotInfo2 createFromParcel(@NonNull Parcel in) {
			return new PlotInfo2(in);
		}

		@NonNull
		@Override
		public PlotInfo2[] newArray(int size) {
			return new PlotInfo2[size];
		}
	};

	public PlotInfo2(@NonNull final String name, final List<PlotFileInfo2> filesToPlot, @NonNull final SupportFilesDefinition2 supportFiles) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(supportFiles, "supportFiles");
		this.name = name;
		// The list reference is stored as passed, not copied, so later changes the caller makes to
		// it show through.
		this.filesToPlot = filesToPlot;
		this.supportFiles = supportFiles;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PlotInfo2)) return false;

		PlotInfo2 plotInfo = (PlotInfo2) o;
		if (!name.equals(plotInfo.name)) return false;
		// Intrinsics.areEqual accepts nulls, and list equality compares the elements in order.
		if (!Intrinsics.areEqual(filesToPlot, plotInfo.filesToPlot)) return false;
		if (!supportFiles.equals(plotInfo.supportFiles)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = name.hashCode();
		result = 31 * result + filesToPlot.hashCode();
		result = 31 * result + supportFiles.hashCode();
		return result;
	}

	@NonNull
	@Override
	public String toString() {
		return "PlotInfo(name=" + name + ", filesToPlot=" + filesToPlot + ", supportFiles=" + supportFiles + ')';
	}
}
