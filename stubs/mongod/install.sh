#!/usr/bin/env bash
# Installs the stand-in mongod (src/main/java/org/solnovex/stub/Mongod.java) as the MongoDB 4.0.12
# archive that flapdoodle's embedded Mongo looks for before downloading, so tests need no real server.
set -e
here=$(cd "$(dirname "$0")" && pwd)
mvn -B -q -f "$here/pom.xml" compile dependency:build-classpath -Dmdep.outputFile="$here/target/classpath.txt"

name=mongodb-linux-x86_64-4.0.12
mkdir -p "$here/target/dist/$name/bin" ~/.embedmongo/linux
cat > "$here/target/dist/$name/bin/mongod" <<LAUNCHER
#!/bin/sh
# Stand-in mongod: runs stubs/mongod in place of the MongoDB server.
exec java -cp "$here/target/classes:$(cat "$here/target/classpath.txt")" org.solnovex.stub.Mongod "\$@"
LAUNCHER
chmod +x "$here/target/dist/$name/bin/mongod"
tar -czf ~/.embedmongo/linux/$name.tgz -C "$here/target/dist" $name
# An older launcher extracted before would keep a stale path.
rm -rf ~/.embedmongo/extracted
