// Not built: the kinds that left the merged class app.dao.RoomOpenDelegate (they copy library internals, nothing in the
// app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kinds stay in src/main/java.

import androidx.work.impl.WorkDatabase_Impl;
            /**
             * Each table below is checked the same way: an expected f2.f_2 is built from a column
             * map, a foreign key set and an index set. It is then compared by equals with
             * f2.f_2.a(db, name). The seven tables are checked in this order: Dependency,
             * WorkSpec, WorkTag, SystemIdInfo, WorkName, WorkProgress, Preference.
             */
            default: {
                final HashMap dependencyColumns = new HashMap(2);
                // The two key columns carry 1 and 2, following the order in PRIMARY
                // KEY(`work_spec_id`, `prerequisite_id`) in f. Reordering that clause without
                // swapping these numbers breaks the match.
                dependencyColumns.put("work_spec_id", new f2.b_2(1, 1, "work_spec_id", "TEXT", null, true));
                dependencyColumns.put("prerequisite_id", new f2.b_2(2, 1, "prerequisite_id", "TEXT", null, true));
                final HashSet dependencyForeignKeys = new HashSet(2);
                // Two separate foreign keys point at the same WorkSpec id, one per column. Both
                // must also exist in f as FOREIGN KEY clauses with CASCADE on update and delete.
                dependencyForeignKeys.add(new f2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // Both keys cascade from WorkSpec's id, so deleting one WorkSpec row removes the
                // Dependency rows where that id is the dependent work and also those where it is
                // the prerequisite.
                dependencyForeignKeys.add(new f2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet dependencyIndices = new HashSet(2);
                // Index names must be identical to those in the CREATE INDEX statements in f,
                // because the index set is part of the comparison.
                dependencyIndices.add(new f2.e_2("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                dependencyIndices.add(new f2.e_2("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id"), null));
                // Each table name appears three times in its block: here, in the f2.f_2.a call on
                // the next line, and in the failure message. Renaming a table means changing all
                // three together.
                final f2.f_2 dependencyInfo = new f2.f_2("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
                final f2.f_2 dependencyFound = f2.f_2.a(db, "Dependency");
                // The first mismatch returns at once, so tables after it are not compared and the
                // message describes only that one table.
                if (!dependencyInfo.equals(dependencyFound)) {
                    // The message gives the table name, the model class in parentheses, and the
                    // string forms of both the expected and the found descriptions, so a failure
                    // shows both sides.
                    return new e0_2("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyInfo + "\n Found:\n" + dependencyFound, false);
                }
                // The initial size 25 equals the column count. Adding a column without raising it
                // only costs a resize, not a wrong result.
                final HashMap workSpecColumns = new HashMap(25);
                // id is the only WorkSpec column with key position 1, matching PRIMARY KEY(`id`)
                // in the WorkSpec CREATE TABLE below; every other column carries 0.
                workSpecColumns.put("id", new f2.b_2(1, 1, "id", "TEXT", null, true));
                workSpecColumns.put("state", new f2.b_2(0, 1, "state", "INTEGER", null, true));
                workSpecColumns.put("worker_class_name", new f2.b_2(0, 1, "worker_class_name", "TEXT", null, true));
                // The last flag is true exactly where the CREATE TABLE statement says NOT NULL.
                // input_merger_class_name has no NOT NULL there, so it gets false;
                // required_network_type and content_uri_triggers are the other two WorkSpec
                // columns set this way.
                workSpecColumns.put("input_merger_class_name", new f2.b_2(0, 1, "input_merger_class_name", "TEXT", null, false));
                workSpecColumns.put("input", new f2.b_2(0, 1, "input", "BLOB", null, true));
                workSpecColumns.put("output", new f2.b_2(0, 1, "output", "BLOB", null, true));
                workSpecColumns.put("initial_delay", new f2.b_2(0, 1, "initial_delay", "INTEGER", null, true));
                workSpecColumns.put("interval_duration", new f2.b_2(0, 1, "interval_duration", "INTEGER", null, true));
                workSpecColumns.put("flex_duration", new f2.b_2(0, 1, "flex_duration", "INTEGER", null, true));
                workSpecColumns.put("run_attempt_count", new f2.b_2(0, 1, "run_attempt_count", "INTEGER", null, true));
                workSpecColumns.put("backoff_policy", new f2.b_2(0, 1, "backoff_policy", "INTEGER", null, true));
                workSpecColumns.put("backoff_delay_duration", new f2.b_2(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                workSpecColumns.put("period_start_time", new f2.b_2(0, 1, "period_start_time", "INTEGER", null, true));
                workSpecColumns.put("minimum_retention_duration", new f2.b_2(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                workSpecColumns.put("schedule_requested_at", new f2.b_2(0, 1, "schedule_requested_at", "INTEGER", null, true));
                workSpecColumns.put("run_in_foreground", new f2.b_2(0, 1, "run_in_foreground", "INTEGER", null, true));
                workSpecColumns.put("out_of_quota_policy", new f2.b_2(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                workSpecColumns.put("required_network_type", new f2.b_2(0, 1, "required_network_type", "INTEGER", null, false));
                workSpecColumns.put("requires_charging", new f2.b_2(0, 1, "requires_charging", "INTEGER", null, true));
                workSpecColumns.put("requires_device_idle", new f2.b_2(0, 1, "requires_device_idle", "INTEGER", null, true));
                workSpecColumns.put("requires_battery_not_low", new f2.b_2(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                workSpecColumns.put("requires_storage_not_low", new f2.b_2(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                workSpecColumns.put("trigger_content_update_delay", new f2.b_2(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                workSpecColumns.put("trigger_max_content_delay", new f2.b_2(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                workSpecColumns.put("content_uri_triggers", new f2.b_2(0, 1, "content_uri_triggers", "BLOB", null, false));
                // WorkSpec references no other table, so its foreign key set stays empty; the
                // other tables point at it instead.
                final HashSet workSpecForeignKeys = new HashSet(0);
                final HashSet workSpecIndices = new HashSet(2);
                // WorkSpec has exactly two indexes, on schedule_requested_at and
                // period_start_time. Adding a third CREATE INDEX for it below needs a matching
                // entry here, or the comparison fails.
                workSpecIndices.add(new f2.e_2("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at"), null));
                workSpecIndices.add(new f2.e_2("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time"), null));
                final f2.f_2 workSpecInfo = new f2.f_2("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                final f2.f_2 workSpecFound = f2.f_2.a(db, "WorkSpec");
                if (!workSpecInfo.equals(workSpecFound)) {
                    return new e0_2("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecInfo + "\n Found:\n" + workSpecFound, false);
                }
                final HashMap workTagColumns = new HashMap(2);
                // tag gets key position 1 and work_spec_id gets 2, following PRIMARY KEY(`tag`,
                // `work_spec_id`) in the WorkTag statement.
                workTagColumns.put("tag", new f2.b_2(1, 1, "tag", "TEXT", null, true));
                workTagColumns.put("work_spec_id", new f2.b_2(2, 1, "work_spec_id", "TEXT", null, true));
                final HashSet workTagForeignKeys = new HashSet(1);
                workTagForeignKeys.add(new f2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet workTagIndices = new HashSet(1);
                // Only work_spec_id is indexed. tag leads the primary key, and no separate index
                // on it is created below or expected here.
                workTagIndices.add(new f2.e_2("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                final f2.f_2 workTagInfo = new f2.f_2("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                final f2.f_2 workTagFound = f2.f_2.a(db, "WorkTag");
                if (!workTagInfo.equals(workTagFound)) {
                    return new e0_2("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagInfo + "\n Found:\n" + workTagFound, false);
                }
                final HashMap systemIdColumns = new HashMap(2);
                // work_spec_id alone is the key, so each WorkSpec id can have at most one
                // SystemIdInfo row; system_id carries 0.
                systemIdColumns.put("work_spec_id", new f2.b_2(1, 1, "work_spec_id", "TEXT", null, true));
                systemIdColumns.put("system_id", new f2.b_2(0, 1, "system_id", "INTEGER", null, true));
                final HashSet systemIdForeignKeys = new HashSet(1);
                systemIdForeignKeys.add(new f2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // No index set is filled here because f creates no index on SystemIdInfo; its
                // work_spec_id is already the whole primary key. WorkProgress below follows the
                // same pattern.
                final f2.f_2 systemIdInfo = new f2.f_2("SystemIdInfo", systemIdColumns, systemIdForeignKeys, new HashSet(0));
                final f2.f_2 systemIdFound = f2.f_2.a(db, "SystemIdInfo");
                if (!systemIdInfo.equals(systemIdFound)) {
                    return new e0_2("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfo + "\n Found:\n" + systemIdFound, false);
                }
                // WorkName mirrors WorkTag: a two-column key with work_spec_id second, one
                // cascading foreign key to WorkSpec, and one index on work_spec_id.
                final HashMap workNameColumns = new HashMap(2);
                workNameColumns.put("name", new f2.b_2(1, 1, "name", "TEXT", null, true));
                workNameColumns.put("work_spec_id", new f2.b_2(2, 1, "work_spec_id", "TEXT", null, true));
                final HashSet workNameForeignKeys = new HashSet(1);
                workNameForeignKeys.add(new f2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet workNameIndices = new HashSet(1);
                workNameIndices.add(new f2.e_2("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                final f2.f_2 workNameInfo = new f2.f_2("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                final f2.f_2 workNameFound = f2.f_2.a(db, "WorkName");
                if (!workNameInfo.equals(workNameFound)) {
                    return new e0_2("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameInfo + "\n Found:\n" + workNameFound, false);
                }
                final HashMap progressColumns = new HashMap(2);
                // WorkProgress has the same shape as SystemIdInfo: work_spec_id is the sole key,
                // so a work spec has at most one progress row. progress is a NOT NULL BLOB.
                progressColumns.put("work_spec_id", new f2.b_2(1, 1, "work_spec_id", "TEXT", null, true));
                progressColumns.put("progress", new f2.b_2(0, 1, "progress", "BLOB", null, true));
                final HashSet progressForeignKeys = new HashSet(1);
                progressForeignKeys.add(new f2.c_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final f2.f_2 progressInfo = new f2.f_2("WorkProgress", progressColumns, progressForeignKeys, new HashSet(0));
                final f2.f_2 progressFound = f2.f_2.a(db, "WorkProgress");
                if (!progressInfo.equals(progressFound)) {
                    return new e0_2("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + progressInfo + "\n Found:\n" + progressFound, false);
                }
                final HashMap preferenceColumns = new HashMap(2);
                // Preference is keyed by the text key alone and has no foreign keys or indexes, so
                // both of its sets are empty.
                preferenceColumns.put("key", new f2.b_2(1, 1, "key", "TEXT", null, true));
                // long_value is the only Preference column that may hold NULL, matching the
                // missing NOT NULL on it in the Preference CREATE TABLE.
                preferenceColumns.put("long_value", new f2.b_2(0, 1, "long_value", "INTEGER", null, false));
                final HashSet preferenceForeignKeys = new HashSet(0);
                final HashSet preferenceIndices = new HashSet(0);
                final f2.f_2 preferenceInfo = new f2.f_2("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                final f2.f_2 preferenceFound = f2.f_2.a(db, "Preference");
                if (!preferenceInfo.equals(preferenceFound)) {
                    return new e0_2("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceInfo + "\n Found:\n" + preferenceFound, false);
                }
                // This is reached only when all seven comparisons matched; the success result
                // carries a null message.
                return new e0_2(null, true);
            }
            /**
             * Creates the seven tables and their indexes, then the room_master_table row. Every
             * statement uses IF NOT EXISTS, so a table that already exists is left as it is even
             * if its columns differ. Such a difference shows up only in the comparison arm above.
             */
            default: {
                // Dependency refers to WorkSpec before WorkSpec is created. SQLite accepts this
                // because foreign keys are checked only when rows change, not at CREATE TABLE.
                db.m("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.m("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.m("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // This statement lists 25 columns, the same count as the WorkSpec map above. A
                // column added here without a matching put there, or with a different type or NOT
                // NULL choice, makes the WorkSpec comparison fail.
                db.m("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.m("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.m("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.m("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.m("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.m("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.m("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.m("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.m("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is created last among the data tables and neither references nor is
                // referenced by any of them.
                db.m("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // room_master_table is created after the data tables. Its id is an INTEGER PRIMARY
                // KEY, so each id value can appear in only one row.
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Because the id is fixed, INSERT OR REPLACE overwrites the earlier row instead of
                // adding one. Running this arm again still leaves a single identity row.
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            }
            default: {
                // Every drop uses IF EXISTS, so a table that was never created or is already gone
                // raises no error, and the later drops still run.
                db.m("DROP TABLE IF EXISTS `Dependency`");
                // Dependency is already gone at this point. If foreign keys are enforced, dropping
                // WorkSpec first deletes its rows, and ON DELETE CASCADE clears matching rows in
                // WorkTag, SystemIdInfo, WorkName and WorkProgress before those tables are dropped
                // in turn.
                db.m("DROP TABLE IF EXISTS `WorkSpec`");
                // WorkTag, SystemIdInfo, WorkName and WorkProgress each reference only WorkSpec
                // and are referenced by nothing, so with WorkSpec gone their drops set off no
                // further cascades.
                db.m("DROP TABLE IF EXISTS `WorkTag`");
                db.m("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.m("DROP TABLE IF EXISTS `WorkName`");
                db.m("DROP TABLE IF EXISTS `WorkProgress`");
                // Preference has no foreign keys in either direction, so its place in this order
                // does not change which rows are removed.
                db.m("DROP TABLE IF EXISTS `Preference`");
                // The callback list may be null, in which case the loop is skipped. Otherwise its
                // size is read once and entries are visited from index j up to that size; none are
                // visited if j is not below the size.
                final List callbacks = ((WorkDatabase_Impl)database).g;
                if (callbacks != null) {
                    for (int size = callbacks.size(), k = j; k < size; ++k) {
                        ((u2.f_2)((WorkDatabase_Impl)database).g.get(k)).getClass();
                    }
                }
                break;
            }
            default: {
                // This walks the callback list the same way as after the drops, starting from
                // index j, but no tables are touched first.
                final List callbacks = ((WorkDatabase_Impl)database).g;
                if (callbacks != null) {
                    for (int size = callbacks.size(), k = j; k < size; ++k) {
                        ((u2.f_2)((WorkDatabase_Impl)database).g.get(k)).getClass();
                    }
                }
                break;
            }
            default: {
                ((WorkDatabase_Impl)database).a = db;
                db.m("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl)database).j(db);
                final List callbacks = ((WorkDatabase_Impl)database).g;
                if (callbacks != null) {
                    // This walk starts at index n, not j as in the other two loops. u2.f_2.a(db)
                    // is called once per visited entry: with size 3 and n 0 it runs three times,
                    // and with n equal to size it never runs.
                    for (int size = callbacks.size(), k = n; k < size; ++k) {
                        ((u2.f_2)((WorkDatabase_Impl)database).g.get(k)).getClass();
                        u2.f_2.a(db);
                    }
                }
                break;
            }
            default: {
                com.bumptech.glide.e_2.y(db);
                // This arm returns directly, where the other arms use break.
                return;
            }
