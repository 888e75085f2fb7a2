/*
 * Room migration from schema version 7 to 8 that indexes workspec.period_start_time. IF NOT EXISTS
 * lets it run on a database that already holds that index.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class WorkSpecIndexMigration extends Migration {
  public static final WorkSpecIndexMigration instance = new WorkSpecIndexMigration();

  public WorkSpecIndexMigration() {
    super(7, 8);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    Intrinsics.checkNotNullParameter(database, "db");
    database.execSQL("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
  }
}
