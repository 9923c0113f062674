#!/bin/bash
# Makes src/main/assets/sks, the prepackaged Room database that AppModule opens with createFromAsset("sks"):
# schema 5 from AppDatabase_Impl's own CREATE statements and identity hash, plus the menu_item rows that
# Migrations.MIGRATION_4_5 inserts. Needs sqlite3. Run it again whenever AppDatabase_Impl's schema changes.
set -e
cd "$(dirname "$0")/.."
p=src/main/java/de/miritra/sks/persistence
out=src/main/assets/sks
mkdir -p src/main/assets && rm -f "$out"
{ sed -n 's/^ *_db\.execSQL("\(CREATE TABLE IF NOT EXISTS .*\|INSERT OR REPLACE INTO room_master_table .*\)");$/\1;/p' $p/AppDatabase_Impl.java
  sed -n 's/^ *database\.execSQL("\(INSERT INTO menu_item .*\)");$/\1;/p' $p/Migrations.java
  echo 'PRAGMA user_version = 5;'
} | sqlite3 "$out"
echo "$out: $(sqlite3 "$out" "SELECT count(*) FROM sqlite_master WHERE type='table'") tables, $(sqlite3 "$out" 'SELECT count(*) FROM menu_item') menu items, version $(sqlite3 "$out" 'PRAGMA user_version')"
