#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
   target/classes (Maven puts no AAR on a class path), their res/ is rewritten for Debian's aapt v1.
2. Copies src/main/java to target/generated-sources/app, leaving out what build-excluded.txt names
   and the committed R.java files (the generated R replaces them).
3. Compiles res/ with aapt twice: the first run lists what res/ defines, then values/public.xml
   pins those names to the ids of the committed R.java files (all types but attr and anim, which
   aapt v1 can't keep), and the second run writes R and target/resources.ap_.
   Both runs compile the merged manifest (the app's with the AARs' entries, target/merged), which
   Robolectric parses from target/resources.ap_.
4. Writes R classes for vn.kr.rington.common and each library package, as subclasses of the app R,
   and the test_config.properties that Robolectric reads.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(ROOT, "target")
APP_PKG = "vn.kr.rington.maker"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SRC = os.path.join(ROOT, "src/main/java")
COMMITTED_R = ["vn/kr/rington/maker/R.java", "vn/kr/rington/common/R.java"]


def unpack_aars():
    aars = os.path.join(T, "aars")
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    out = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(T, "aar", name[:-4])
        out.append(dest)
        if os.path.exists(os.path.join(dest, ".done")):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            for n in z.namelist():
                if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt") or n.endswith(".jar"):
                    z.extract(n, dest)
        for jar in [os.path.join(dest, "classes.jar")] + [os.path.join(dest, "libs", j) for j in
                                                           (os.listdir(os.path.join(dest, "libs")) if os.path.isdir(os.path.join(dest, "libs")) else [])]:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith("/") or n.endswith("module-info.class") or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n):
                            continue
                        if not os.path.exists(os.path.join(classes, n)):
                            z.extract(n, classes)
        rewrite_res(os.path.join(dest, "res"), os.path.join(dest, "res-v1"))
        open(os.path.join(dest, ".done"), "w").close()
    return out


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def rewrite_res(src, dst):
    """Rewrites an AAR's res (built for aapt2) into a form that aapt v1 reads."""
    if not os.path.isdir(src):
        return
    macros = {}
    for d in os.listdir(src):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(src, d)):
                for m in MACRO.finditer(open(os.path.join(src, d, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(src):
        v = re.search(r"-v(\d+)", d)
        if v and int(v.group(1)) >= 30:
            continue  # Debian's framework-res is API 29
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, d, f))
                continue
            text = open(path, encoding="utf-8").read()
            for _ in range(3):
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if d.startswith("values"):
                text = MACRO.sub("", text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
                text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dst, d, f), "w", encoding="utf-8").write(text)


def ant_regex(pattern):
    p = pattern.strip()
    if p.endswith("/"):
        p += "**"
    out = ""
    i = 0
    while i < len(p):
        if p.startswith("**/", i):
            out += "(?:.*/)?"
            i += 3
        elif p.startswith("**", i):
            out += ".*"
            i += 2
        elif p[i] == "*":
            out += "[^/]*"
            i += 1
        elif p[i] == "?":
            out += "[^/]"
            i += 1
        else:
            out += re.escape(p[i])
            i += 1
    return re.compile(out + "$")


def copy_sources():
    listed = os.path.join(ROOT, "build-excluded.txt")
    pats = [l.split("#")[0].strip() for l in open(listed)] if os.path.exists(listed) else []
    regs = [ant_regex(p) for p in pats if p] + [ant_regex(p) for p in COMMITTED_R]
    dest = os.path.join(T, "generated-sources/app")
    shutil.rmtree(dest, ignore_errors=True)
    for pkg in ("vn", "com/torsavia", "com/dortaza", "unnamed"):  # no stale classes of excluded files
        shutil.rmtree(os.path.join(T, "classes", pkg), ignore_errors=True)
    for base, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), SRC)
            if any(r.match(rel) for r in regs):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(SRC, rel), os.path.join(dest, rel))


def aapt(manifest, res_dirs, gen, apk=None):
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-I", FRAMEWORK,
           "-M", manifest, "-J", gen, "--custom-package", APP_PKG]
    if apk:
        cmd += ["-F", apk]
        assets = os.path.join(ROOT, "src/main/assets")
        if os.path.isdir(assets):
            cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    os.makedirs(gen, exist_ok=True)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    return os.path.join(gen, *APP_PKG.split("."), "R.java")


def read_r(path):
    """{(type, name): id} from an R.java."""
    out, typ = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            typ = m.group(1)
            continue
        m = re.search(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and typ:
            out[(typ, m.group(1))] = int(m.group(2), 0)
    return out


ANDROID, TOOLS = "http://schemas.android.com/apk/res/android", "http://schemas.android.com/tools"
NAME, TOOLS_NODE = f"{{{ANDROID}}}name", f"{{{TOOLS}}}node"


def merge_manifests(aars):
    """The app's manifest with the AARs' <application> children, <queries> and uses-permission, as an Android
    build merges them: ${applicationId} becomes the app's id; an entry the app (or an earlier AAR) already
    names keeps its element and gains only the children it lacks (so the InitializationProvider of several
    AARs holds all their initializers); tools:node="remove" drops an entry. Returns the merged file."""
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("tools", TOOLS)
    tree = ET.parse(os.path.join(ROOT, "src/main/AndroidManifest.xml"))
    root = tree.getroot()
    app = root.find("application")
    removed = {(e.tag, e.get(NAME)) for e in root.iter() if e.get(TOOLS_NODE) == "remove"}

    def unite(parent, e):
        if (e.tag, e.get(NAME)) in removed:
            return
        same = [o for o in parent if o.tag == e.tag and o.get(NAME) == e.get(NAME)] if e.get(NAME) else []
        if not same:
            parent.append(e)
        else:
            for child in e:
                unite(same[0], child)

    for a in aars:
        path = os.path.join(a, "AndroidManifest.xml")
        if not os.path.exists(path):
            continue
        lib = ET.fromstring(open(path, encoding="utf-8").read().replace("${applicationId}", root.get("package")))
        for e in lib:
            if e.tag in ("uses-permission", "queries"):
                unite(root, e)
        for e in lib.findall("application/*"):
            unite(app, e)
    for parent in list(root.iter()):
        for e in [e for e in parent if e.get(TOOLS_NODE) == "remove"]:
            parent.remove(e)
    root.remove(app)
    root.append(app)  # after the permissions and queries added at the end
    ET.indent(tree)
    out = os.path.join(T, "merged/AndroidManifest.xml")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    tree.write(out, encoding="utf-8", xml_declaration=True)
    return out


def main():
    aars = unpack_aars()
    manifest = merge_manifests(aars)
    copy_sources()
    res = [os.path.join(ROOT, "src/main/res")]
    res = [d for d in res if os.path.isdir(d)]
    lib_res = [os.path.join(a, "res-v1") for a in aars if os.path.isdir(os.path.join(a, "res-v1"))]
    pub_dir = os.path.join(T, "generated-res/public")
    shutil.rmtree(pub_dir, ignore_errors=True)
    pass1 = os.path.join(T, "r-pass1.ap_")
    aapt(manifest, res + lib_res, os.path.join(T, "r-pass1"), pass1)
    dump = subprocess.run(["aapt", "dump", "resources", pass1], capture_output=True, text=True).stdout
    defined = {(t, n.replace(".", "_")): n for t, n in re.findall(r"spec resource 0x\w+ [\w.]+:(\w+)/(\S+):", dump)}
    committed = {}
    for f in COMMITTED_R:
        committed.update(read_r(os.path.join(SRC, f)))
    entries = sorted((t, defined[(t, n)], i) for (t, n), i in committed.items()
                     if t not in ("attr", "anim", "styleable") and (t, n) in defined)
    os.makedirs(os.path.join(pub_dir, "values"))
    with open(os.path.join(pub_dir, "values/public.xml"), "w") as f:
        f.write("<resources>\n")
        for t, n, i in entries:
            if t == "id":
                f.write(f'  <item type="id" name="{n}"/>\n')
            f.write(f'  <public type="{t}" name="{n}" id="0x{i:08x}"/>\n')
        f.write("</resources>\n")
    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    r_java = aapt(manifest, [pub_dir] + res + lib_res, gen, os.path.join(T, "resources.ap_"))
    text = open(r_java, encoding="utf-8").read().replace("public static final class", "public static class")
    # androidx.core reads ColorStateListItem_android_lStar, an API-31 name that Debian's framework lacks:
    # it gets the index of the app-namespace lStar in the same styleable.
    lstar = re.search(r"int ColorStateListItem_lStar\s*=\s*(\d+);", text).group(1)
    text = text.replace("public static class styleable {", "public static class styleable {\n"
                        f"        public static final int ColorStateListItem_android_lStar = {lstar};", 1)
    open(r_java, "w", encoding="utf-8").write(text)
    types = re.findall(r"public static class (\w+) \{", text)
    pkgs = {"vn.kr.rington.common"}
    for a in aars:
        txt, man = os.path.join(a, "R.txt"), os.path.join(a, "AndroidManifest.xml")
        if os.path.exists(txt) and os.path.getsize(txt) and os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
            if m:
                pkgs.add(m.group(1))
    pkgs.discard(APP_PKG)
    for p in sorted(pkgs):
        d = os.path.join(gen, *p.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join(f"  public static final class {t} extends {APP_PKG}.R.{t} {{}}\n" for t in types)
        open(os.path.join(d, "R.java"), "w").write(f"package {p};\n\npublic final class R {{\n{body}}}\n")
    cfg = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n")
        f.write(f"android_resource_apk={T}/resources.ap_\n")


if __name__ == "__main__":
    main()
