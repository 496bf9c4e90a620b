#!/usr/bin/env bash
# Whole-tree check: compiles EVERY source file under src/main/java (build/excluded-sources.txt is ignored) with
# kotlinc and then javac, reporting all errors, into its own output folder so that several checks can run side
# by side. Usage (from the project root):
#   build/check-all.sh [output folder, default target-all] 2>&1 | python3 ../shared/part-errors.py [-v]
# The full compiler output stays in <output folder>/check.log.
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); cd "$BASE"
OUT=${1:-target-all}; case $OUT in /*) ;; *) OUT=$BASE/$OUT;; esac
REPO=$(mvn -B -q -Dstyle.color=never help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | tr -d "\033" | sed "s/\[[0-9;]*m//g")
[ -d "$REPO" ] || REPO=~/.m2/repository
KV=2.2.21
mkdir -p "$OUT"
# R classes, unpacked AAR classes (into $OUT/classes) and the dependency class path
mvn -B -q generate-sources dependency:build-classpath -Dbuild.dir="${OUT#$BASE/}" \
  -Dmdep.outputFile="$OUT/cp.txt" -Dmdep.includeScope=compile >"$OUT/mvn.log" 2>&1 \
  || { cat "$OUT/mvn.log"; exit 1; }
CP=$OUT/classes:$(cat "$OUT/cp.txt")
mkdir -p "$BASE/stubs"
find "$BASE/src/main/java" "$BASE/stubs" "$OUT/generated-sources/r" -name '*.kt' -o -name '*.java' | grep -v KotlinMarker > "$OUT/all-sources.txt"
KC=$REPO/org/jetbrains/kotlin
KCP=$KC/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar:$KC/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar
KCP=$KCP:$KC/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$KC/kotlin-daemon-embeddable/$KV/kotlin-daemon-embeddable-$KV.jar
KCP=$KCP:$REPO/org/jetbrains/annotations/13.0/annotations-13.0.jar
KCP=$KCP:$(ls "$KC"/kotlin-reflect/*/kotlin-reflect-*.jar | head -1):$(ls "$REPO"/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | head -1)
rm -rf "$OUT/classes-kt" "$OUT/classes-java"; mkdir -p "$OUT/classes-kt" "$OUT/classes-java"
{
  echo "== kotlinc (all .kt files; .java files are read for their declarations)"
  java -Xmx3g -Xss4m -XX:+UseSerialGC -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
    -Xnullability-annotations=@android.annotation:warn -nowarn -cp "$CP" -d "$OUT/classes-kt" @"$OUT/all-sources.txt"
  echo "== javac (all .java files; Kotlin classes from this run, else from the last build in target/classes)"
  grep '\.java$' "$OUT/all-sources.txt" > "$OUT/java-sources.txt"
  javac -J-Xmx2g -J-XX:+UseSerialGC -nowarn -Xmaxerrs 1000000 -Xmaxwarns 0 -proc:none -encoding UTF-8 -source 17 -target 17 \
    -implicit:none -d "$OUT/classes-java" -cp "$OUT/classes-kt:$BASE/target/classes:$CP" @"$OUT/java-sources.txt"
} 2>&1 | sed -E 's#^([^ ]*\.(java|kt):[0-9]+(:[0-9]+)?: error:)#[ERROR] \1#' > "$OUT/check.log"
cat "$OUT/check.log"
