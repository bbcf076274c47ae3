/*
 * Carries a plot layout's settings as non-null strings plus two flags about its plot style table,
 * in immutable parcelable form. The Parcel constructor reads back exactly the order writeToParcel
 * emits: name, style table, the two flags as ints, plot area, scale, paper size and orientation.
 * equals and hashCode use all eight fields, and toString labels the two flags with the
 * constructor's parameter names.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PlotLayout2 implements Parcelable {

	@NonNull
	public final String name;

	@NonNull
	public final String plotStyleTable;

	/**
	 * true if this is a custom Plot Style Table
	 */
	public final boolean plotStyleTableIsCustom;

	/**
	 * true if the plotStyleTable is missing.
	 */
	public final boolean plotStyleTableIsMissing;

	@NonNull
	public final String plotArea;

	@NonNull
	public final String scale;

	/** A string indicating the paper size */
	@NonNull
	public final String paperSize;

	/** A string indicating the orientation of the paper */
	@NonNull
	public final String orientation;


	@Override
	public int describeContents() {
		return 0;
	}

	protected PlotLayout2(@NonNull Parcel in) {
		// Each string must be present in the parcel; a null read throws NullPointerException.
		this.name = Objects.requireNonNull(in.readString());
		this.plotStyleTable = Objects.requireNonNull(in.readString());
		// The flags arrive as ints that were written as 1 or 0; any nonzero value reads as true.
		this.plotStyleTableIsCustom = in.readInt() != 0;
		this.plotStyleTableIsMissing = in.readInt() != 0;
		this.plotArea = Objects.requireNonNull(in.readString());
		this.scale = Objects.requireNonNull(in.readString());
		this.paperSize = Objects.requireNonNull(in.readString());
		this.orientation = Objects.requireNonNull(in.readString());
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(name);
		out.writeString(plotStyleTable);
		out.writeInt(plotStyleTableIsCustom ? 1 : 0);
		out.writeInt(plotStyleTableIsMissing ? 1 : 0);
		out.writeString(plotArea);
		out.writeString(scale);
		out.writeString(paperSize);
		out.writeString(orientation);
	}

	public static final Creator<PlotLayout2> CREATOR = new Creator<>() {

		@NonNull
		@Override
		public PlotLayout2 createFromParcel(@NonNull Parcel in) {
			return new PlotLayout2(in);
		}

		@NonNull
		@Override
		public PlotLayout2[] newArray(int size) {
			return new PlotLayout2[size];
		}
	};

	/**
	 * isCustomPlotStyleTable and isMissingPlotStyleTable fill plotStyleTableIsCustom and
	 * plotStyleTableIsMissing; the six strings are rejected when null.
	 */
	public PlotLayout2(@NonNull final String name, @NonNull final String plotStyleTable, final boolean isCustomPlotStyleTable, final boolean isMissingPlotStyleTable, @NonNull final String plotArea, @NonNull final String scale, @NonNull final String paperSize, @NonNull final String orientation) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(plotStyleTable, "plotStyleTable");
		Intrinsics.checkNotNullParameter(plotArea, "plotArea");
		Intrinsics.checkNotNullParameter(scale, "scale");
		Intrinsics.checkNotNullParameter(paperSize, "paperSize");
		Intrinsics.checkNotNullParameter(orientation, "orientation");
		this.name = name;
		this.plotStyleTable = plotStyleTable;
		this.plotStyleTableIsCustom = isCustomPlotStyleTable;
		this.plotStyleTableIsMissing = isMissingPlotStyleTable;
		this.plotArea = plotArea;
		this.scale = scale;
		this.paperSize = paperSize;
		this.orientation = orientation;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PlotLayout2)) return false;

		PlotLayout2 that = (PlotLayout2) o;
		if (!name.equals(that.name)) return false;
		if (!plotStyleTable.equals(that.plotStyleTable)) return false;
		// The flags are compared after the two string fields, in the same order hashCode mixes
		// them in, so equal layouts hash alike.
		if (plotStyleTableIsCustom != that.plotStyleTableIsCustom) return false;
		if (plotStyleTableIsMissing != that.plotStyleTableIsMissing) return false;
		if (!plotArea.equals(that.plotArea)) return false;
		if (!scale.equals(that.scale)) return false;
		if (!paperSize.equals(that.paperSize)) return false;
		if (!orientation.equals(that.orientation)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = name.hashCode();
		result = 31 * result + plotStyleTable.hashCode();
		result = 31 * result + (plotStyleTableIsCustom ? 1 : 0);
		result = 31 * result + (plotStyleTableIsMissing ? 1 : 0);
		result = 31 * result + plotArea.hashCode();
		result = 31 * result + scale.hashCode();
		result = 31 * result + paperSize.hashCode();
		result = 31 * result + orientation.hashCode();
		return result;
	}

	/**
	 * Prints the class name without its numeric suffix and shows the flags under their constructor
	 * names, for example isCustomPlotStyleTable=true.
	 */
	@NonNull
	@Override
	public String toString() {
		return "PlotLayout(name=" + name + ", plotStyleTable=" + plotStyleTable + ", isCustomPlotStyleTable=" + plotStyleTableIsCustom + ", isMissingPlotStyleTable=" + plotStyleTableIsMissing + ", plotArea=" + plotArea + ", scale=" + scale + ", paperSize=" + paperSize + ", orientation=" + orientation + ')';
	}
}
