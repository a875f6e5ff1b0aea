#!/usr/bin/env python3
"""Shrinks or grows left-out.txt: with --all, starts from every first-commit source in the build; then
builds from clean (mvn -o clean compile) and leaves out each app source that a compiler reports an error in, until the
build compiles. Run it after a change brings files in."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "left-out.txt")
APP = os.path.join(ROOT, "target/generated-sources/app") + "/"

SRC = os.path.join(ROOT, "src/main/java")
# With --all, a piece A.2.java of a class A stays out from the start (it defines A a second time).
pieces = [os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs
          if re.match(r"^\w+\.\d+\.(java|kt)$", f)]
left = pieces if "--all" in sys.argv else [l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")]
while True:
    open(LIST, "w").write("".join(sorted(set(l + "\n" for l in left))))
    r = subprocess.run(["mvn", "-q", "-o", "clean", "compile"] + [a for a in sys.argv[1:] if a.startswith("-D")],
                       cwd=ROOT, capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        break
    bad = set(re.findall(re.escape(APP) + r"([\w/$.]+\.(?:java|kt))", out))
    if not bad:
        sys.stdout.write(out[-6000:])
        sys.exit(1)
    print("leaving out %d: %s" % (len(bad), " ".join(sorted(bad)[:8])), flush=True)
    left += bad
print("left out: %d files" % len(set(left)))
