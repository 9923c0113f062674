#!/bin/bash
# Compiles the whole tree (every file under src/main/java and stubs/, whatever pom.xml leaves out) into a
# scratch folder and prints the javac errors counted per folder; with a folder as argument (e.g.
# de/miritra/sks/login) it prints that folder's errors too. Needs one `mvn -B compile` first (AARs and classpath).
set -e
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
out=$(mktemp -d)
mkdir -p "$out/r" "$out/classes"
res=(); for d in target/aarx/*/res; do grep -q 'package="android.support' "${d%res}AndroidManifest.xml" || res+=(-S "$d"); done
pkgs=$(for m in target/aarx/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | paste -sd:)
aapt package -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" --extra-packages "$pkgs" -J "$out/r" 2>&1 | grep error || true
find src/main/java stubs "$out/r" -name '*.java' 2>/dev/null > "$out/files" || true
javac -J-Xmx2g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$out/classes" -cp "$(cat target/cp.txt):target/classes" \
  @"$out/files" > "$out/log" 2>&1 || true
grep -oE '^(src/main/java|stubs)/[^:]+\.java:[0-9]+: error' "$out/log" | sed -E 's#/[^/]+\.java:.*##' | sort | uniq -c
echo "total: $(grep -c ': error:' "$out/log" || true) errors ($out/log)"
for f in "$@"; do grep -A2 -E "^(src/main/java|stubs)/$f/[^/]+\.java:[0-9]+: error" "$out/log"; done
