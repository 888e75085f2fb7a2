/*
 * Saves a view's state along with one float rating and moves it through a Parcel. writeToParcel
 * writes the parent state first and then the rating, and the Parcel constructor reads them back in
 * that same order. CREATOR rebuilds instances through the marker constructor, which only delegates
 * to the Parcel constructor.
 */
package wang.tidy.toolx.widgets.ratingbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

// Saved view state that keeps the current rating.
    public final class SavedState extends View.BaseSavedState {

        /**
         * Left at 0.0 when built from a superState, until setRating is called.
         */
        public float rating;

        public final float getRating() {
            return this.rating;
        }

        public final void setRating(float rating) {
            this.rating = rating;
        }

        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            super.writeToParcel(out, flags);
            // Must stay after the parent state, because the Parcel constructor reads the float
            // only after super(in) has consumed that state.
            out.writeFloat(this.rating);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            this.rating = in.readFloat();
        }

        /**
         * The marker argument is ignored; it exists so CREATOR can call this overload.
         */
        public SavedState(Parcel in, DefaultConstructorMarker marker) {
            this(in);
        }

        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                return new SavedState(in, (DefaultConstructorMarker) null);
            }

            // Returns an array whose slots all start as null, as Parcelable.Creator expects.
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public Companion() {
            }
        }
    }
