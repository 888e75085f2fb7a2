/*
 * Adapts a platform SQLiteProgram to the SupportSQLiteProgram interface by forwarding every bind,
 * clear and close call to the wrapped program unchanged.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.sqlite.db.SupportSQLiteProgram;
import android.database.sqlite.SQLiteProgram;
import kotlin.jvm.internal.Intrinsics;

public class SQLiteProgramWrapper implements SupportSQLiteProgram {
  public final SQLiteProgram delegate;

  public SQLiteProgramWrapper(SQLiteProgram delegate) {
    Intrinsics.checkNotNullParameter(delegate, "delegate");
    this.delegate = delegate;
  }

  @Override
  public void close() {
    this.delegate.close();
  }

  @Override
  public void bindString(int index, String value) {
    // A null string is rejected here with an exception; bind SQL NULL through bindNull instead.
    Intrinsics.checkNotNullParameter(value, "value");
    this.delegate.bindString(index, value);
  }

  @Override
  public void bindDouble(int index, double value) {
    this.delegate.bindDouble(index, value);
  }

  @Override
  public void bindLong(int index, long value) {
    this.delegate.bindLong(index, value);
  }

  @Override
  public void bindBlob(int index, byte[] bytes) {
    // The same rule applies to blobs: a null array throws before it reaches the delegate.
    Intrinsics.checkNotNullParameter(bytes, "value");
    this.delegate.bindBlob(index, bytes);
  }

  @Override
  public void bindNull(int index) {
    this.delegate.bindNull(index);
  }

  @Override
  public void clearBindings() {
    this.delegate.clearBindings();
  }
}
