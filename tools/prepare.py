#!/usr/bin/env python3
"""Build step (generate-sources): takes the app's sources minus left-out.txt, unpacks the AARs'
classes, compiles the app's and the AARs' resources with Debian's aapt v1 and writes R classes."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = os.path.expanduser(
    "~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar")


def write_if_changed(path, data):
    if isinstance(data, str):
        data = data.encode()
    if os.path.exists(path) and open(path, "rb").read() == data:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "wb").write(data)


def copy_sources():
    """The app's sources that enter the build: src/main/java minus the paths listed in left-out.txt."""
    left_out = set()
    for line in open(os.path.join(ROOT, "left-out.txt")):
        line = line.split("#")[0].strip()
        if line:
            left_out.add(line)
    src, dst = os.path.join(ROOT, "src/main/java"), os.path.join(T, "generated-sources/app")
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in left_out or not rel.endswith((".java", ".kt")):
                continue
            wanted.add(rel)
            write_if_changed(os.path.join(dst, rel), open(os.path.join(src, rel), "rb").read())
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(dst, rel))


def unpack_aars():
    """Each AAR's classes go where the class paths already look, less the classes stubs/libs stands in
    for (a stand-in shadows the library's class of the same name); returns [(name, dir)] of unpacked AARs."""
    stubs = os.path.join(ROOT, "stubs/libs")
    shadowed = tuple(os.path.relpath(os.path.join(d, f), stubs).rsplit(".", 1)[0] + s
                     for d, _, files in os.walk(stubs) for f in files if f.endswith(".java") for s in (".class", "$"))
    out = []
    for aar in open(os.path.join(T, "aars.txt")).read().strip().split(os.pathsep):
        if not aar:
            continue
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, "aars", name)
        classes = os.path.join(T, "test-classes" if "/androidx/test/" in aar else "classes")
        stamp = os.path.join(d, ".done")
        if not os.path.exists(stamp) or not os.path.exists(classes):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(d)
            for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist()
                                               if (not n.startswith("META-INF/") or n.endswith(".kotlin_module"))
                                               and not n.startswith(shadowed)])
            open(stamp, "w").close()
        if "/androidx/test/" not in aar and "/espresso/" not in aar:
            out.append((name, d))
    return out


# --- aapt v1 reads only the older resource syntax: rewrite what newer AARs use -------------------

def fix_values(text, macros):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    for k, v in macros.items():
        text = text.replace("@macro/" + k, v)
    text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def fmt(m):
        body = m.group(2)
        if "formatted=" not in m.group(1) and len(re.findall(r"%(?!\d+\$)[-#+ 0,(]*\d*(?:\.\d+)?[a-zA-Z]", body)) > 1:
            return m.group(1)[:-1] + ' formatted="false">' + body + "</string>"
        return m.group(0)
    return re.sub(r"(<string\b[^>]*>)(.*?)</string>", fmt, text, flags=re.S)


def prepare_res(aars):
    dirs = []
    for name, d in aars:
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or name.startswith("support-"):
            continue
        fixed = os.path.join(d, "res-fixed")
        if not os.path.exists(os.path.join(d, ".fixed")):
            macros = {}
            for f in glob.glob(os.path.join(res, "values*", "*.xml")):
                for m in re.finditer(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
            shutil.rmtree(fixed, ignore_errors=True)
            os.makedirs(fixed)
            for dd, _, files in os.walk(res):
                for f in files:
                    p = os.path.join(dd, f)
                    q = os.path.join(fixed, os.path.relpath(p, res))
                    os.makedirs(os.path.dirname(q), exist_ok=True)
                    if f.endswith(".xml"):
                        text = open(p, encoding="utf-8").read()
                        if os.path.basename(dd).startswith("values"):
                            text = fix_values(text, macros)
                        else:
                            text = text.replace('"@id/', '"@+id/')
                            for k, v in macros.items():
                                text = text.replace("@macro/" + k, v)
                        open(q, "w", encoding="utf-8").write(text)
                    else:
                        shutil.copy(p, q)
            open(os.path.join(d, ".fixed"), "w").close()
        dirs.append(fixed)
    return dirs


def android_extras(res_dirs):
    """Debian's framework-res (API 29) lacks newer android: names that AARs use; a small package-android
    apk gives those names their real ids, read from the android-all jar."""
    used = {"attr": set(), "color": set(), "dimen": set(), "style": set()}
    for rd in res_dirs:
        for p in glob.glob(os.path.join(rd, "*", "*.xml")):
            t = open(p, encoding="utf-8").read()
            used["attr"].update(re.findall(r'\bandroid:(\w+)\s*=', t))
            used["attr"].update(re.findall(r'name="android:(\w+)"', t))
            used["attr"].update(re.findall(r'\?android:(?:attr/)?(\w+)', t))
            for typ in ("color", "dimen", "style"):
                used[typ].update(re.findall(r"@android:%s/(\w+)" % typ, t))
    cache = os.path.join(T, "framework-names.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        write_if_changed(cache, "\n".join(sorted(set(re.findall(r"android:(\w+/\w+):", dump)))))
    have = set(open(cache).read().split())
    missing = {typ: sorted(n for n in names if typ + "/" + n not in have) for typ, names in used.items()}
    ids = {}
    for typ, names in missing.items():
        if not names:
            continue
        out = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$" + typ],
                             capture_output=True, text=True).stdout
        for m in re.finditer(r"int (\w+) = (-?\d+);", out):
            if m.group(1) in names:
                ids[(typ, m.group(1))] = int(m.group(2)) & 0xffffffff
    key = "\n".join("%s %s %08x" % (t, n, i) for (t, n), i in sorted(ids.items()))
    apk = os.path.join(T, "android-extras.apk")
    d = os.path.join(T, "android-extras")
    if os.path.exists(apk) and os.path.exists(d + ".key") and open(d + ".key").read() == key:
        return apk
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    write_if_changed(os.path.join(d, "AndroidManifest.xml"),
                     '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    defs, pub = [], []
    for (t, n), i in sorted(ids.items()):
        defs.append({"attr": '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
                     "color": '<color name="%s">#ff888888</color>', "dimen": '<dimen name="%s">0dp</dimen>',
                     "style": '<style name="%s"/>'}[t] % n)
        pub.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, i))
    write_if_changed(os.path.join(d, "res", "values", "values.xml"),
                     "<resources>\n%s\n%s\n</resources>\n" % ("\n".join(defs), "\n".join(pub)))
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-F", apk], check=True)
    write_if_changed(d + ".key", key)
    return apk


# --- R classes ------------------------------------------------------------------------------------

def parse_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    syms = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def r_class(package, symbols, names=None):
    by_type = {}
    for (typ, name), (kind, value) in sorted(symbols.items()):
        if names is None or (typ, name) in names:
            by_type.setdefault(typ, []).append("    public static final %s %s = %s;" % (kind, name, value))
    body = "".join("  public static final class %s {\n%s\n  }\n" % (t, "\n".join(f)) for t, f in by_type.items())
    return "package %s;\n\npublic final class R {\n%s}\n" % (package, body)


def main():
    copy_sources()
    aars = unpack_aars()
    res_dirs = prepare_res(aars)
    app_res = os.path.join(ROOT, "src/main/res")
    extras = android_extras(res_dirs)
    gen = os.path.join(T, "aapt")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", app_res]
    for rd in res_dirs:
        cmd += ["-S", rd]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-I", extras, "-I", FRAMEWORK, "-F", os.path.join(T, "resources.apk"),
            "-m", "-J", gen, "--output-text-symbols", gen]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(1)
    symbols = parse_symbols(os.path.join(gen, "R.txt"))
    rdir = os.path.join(T, "generated-sources", "r")
    for pkg in ("com.privalio", "app", "com.privalio.drarorio", "app.wearapp"):
        write_if_changed(os.path.join(rdir, pkg.replace(".", "/"), "R.java"), r_class(pkg, symbols))
    packages = {}
    for name, d in aars:
        rtxt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
            packages.setdefault(pkg, set()).update(parse_symbols(rtxt))
    for pkg, names in packages.items():
        write_if_changed(os.path.join(rdir, pkg.replace(".", "/"), "R.java"), r_class(pkg, symbols, names))


if __name__ == "__main__":
    main()
