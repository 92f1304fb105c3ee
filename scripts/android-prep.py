#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) before the compilers.

1. Links the sources listed in scripts/sources.txt into target/selected-src (the source set of the build).
2. Unpacks each AAR dependency of pom.xml: its classes.jar and libs/*.jar into target/classes
   (target/test-classes for test scope), its res into target/aar/<artifact>/res, rewritten so that
   Debian's aapt (framework API 29) can link it.
3. Links the app's res with the libraries' res through aapt: one R.java per package into
   target/generated-sources/r and target/resources.ap_, which Robolectric loads.
4. Writes com/android/tools/test_config.properties for Robolectric.
Usage: android-prep.py <project dir> <maven local repository>
"""
import fnmatch
import glob
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

BASE, REPO = sys.argv[1], sys.argv[2]
TARGET = os.path.join(BASE, "target")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "cn.solmeza.tanxian.app"
# packages whose R the project's code names beside the app's own
OWN_EXTRA_PACKAGES = ["cn.solmeza.tanxian.baselib", "cn.solmeza.tanxian.maplib"]


def link_sources():
    src_root = os.path.join(BASE, "src", "main", "java")
    patterns = []
    with open(os.path.join(BASE, "scripts", "sources.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                patterns.append(line)
    selected = set()
    all_files = []
    for d, _, files in os.walk(src_root):
        for name in files:
            if name.endswith((".kt", ".java")):
                all_files.append(os.path.relpath(os.path.join(d, name), src_root))
    for pat in patterns:
        neg = pat.startswith("!")
        pat = pat[1:] if neg else pat
        if pat.endswith("/"):
            pat += "*"
        hits = {p for p in all_files if fnmatch.fnmatchcase(p, pat) or p.startswith(pat.rstrip("*") + "/") and pat.endswith("/*")}
        hits |= {p for p in all_files if p == pat}
        if neg:
            selected -= hits
        else:
            selected |= hits
    out = os.path.join(TARGET, "selected-src")
    existing = set()
    for d, _, files in os.walk(out):
        for name in files:
            existing.add(os.path.relpath(os.path.join(d, name), out))
    for p in existing - selected:
        os.remove(os.path.join(out, p))
    for p in selected - existing:
        dst = os.path.join(out, p)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(src_root, p), dst)
    print(f"android-prep: {len(selected)} source files in the build")


def pom_deps(pom_path, types=("aar",)):
    root = ET.parse(pom_path).getroot()
    deps = []
    for d in root.findall("m:dependencies/m:dependency", NS):
        t = d.findtext("m:type", "jar", NS)
        if t not in types:
            continue
        deps.append((d.findtext("m:groupId", None, NS), d.findtext("m:artifactId", None, NS),
                     d.findtext("m:version", None, NS), d.findtext("m:scope", "compile", NS)))
    return deps


def artifact_path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")


def pom_dependency_names(g, a, v):
    path = artifact_path(g, a, v, "pom")
    if not os.path.exists(path):
        return []
    try:
        root = ET.parse(path).getroot()
    except ET.ParseError:
        return []
    return [(d.findtext("m:groupId", "", NS), d.findtext("m:artifactId", "", NS))
            for d in root.findall("m:dependencies/m:dependency", NS)]


MACRO_RE = re.compile(r"@macro/([A-Za-z0-9_.]+)")


def rewrite_res(res_dir):
    """The rewrites that Debian's aapt needs to link modern AndroidX/Material res."""
    for d in list(os.listdir(res_dir)):
        m = re.search(r"-v(\d+)(?:-|$)", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res_dir, d))
    macros = {}
    for path in glob.glob(os.path.join(res_dir, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res_dir, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text
        is_values = os.path.basename(os.path.dirname(path)).startswith("values")
        for _ in range(3):
            new = MACRO_RE.sub(lambda m: macros.get(m.group(1), m.group(0)), new)
        if is_values:
            new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", new, flags=re.S)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


# Support-library names that a pre-AndroidX AAR (SmartRefreshLayout's refresh-layout-kernel 2.1.0) still
# references; Android builds rewrite them with Jetifier, we rewrite them in the unpacked class files.
JETIFY = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/view/NestedScrolling", b"androidx/core/view/NestedScrolling"),
    (b"android/support/v4/view/ScrollingView", b"androidx/core/view/ScrollingView"),
    (b"android/support/v4/view/ViewCompat", b"androidx/core/view/ViewCompat"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]


def jetify_class(data):
    """Rewrites the support-library names in a class file's constant pool (Utf8 entries)."""
    if b"android/support/" not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_aars():
    aars = pom_deps(os.path.join(BASE, "pom.xml"))
    libs = []
    for g, a, v, scope in aars:
        path = artifact_path(g, a, v, "aar")
        if not os.path.exists(path):
            sys.exit(f"android-prep: missing {path} (run Maven online once)")
        work = os.path.join(TARGET, "aar", f"{g}_{a}")
        stamp = os.path.join(work, ".unpacked")
        classes_out = os.path.join(TARGET, "test-classes" if scope == "test" else "classes")
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(classes_out, ".aar-" + a)):
            shutil.rmtree(work, ignore_errors=True)
            os.makedirs(work)
            with zipfile.ZipFile(path) as z:
                z.extractall(work)
            os.makedirs(classes_out, exist_ok=True)
            jars = [os.path.join(work, "classes.jar")] + glob.glob(os.path.join(work, "libs", "*.jar"))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            n = info.filename
                            # Kotlin resolves top-level functions (core-ktx, datastore, ...) through META-INF/*.kotlin_module
                            if n.startswith("META-INF/") and not n.startswith("META-INF/services/") \
                                    and not n.endswith(".kotlin_module"):
                                continue
                            if n.startswith("META-INF/services/") and not info.is_dir():
                                dst = os.path.join(classes_out, n)
                                os.makedirs(os.path.dirname(dst), exist_ok=True)
                                with open(dst, "ab") as out:
                                    out.write(z.read(info) + b"\n")
                                continue
                            if n.endswith(".class") and not n.startswith("android/support/"):
                                dst = os.path.join(classes_out, n)
                                os.makedirs(os.path.dirname(dst), exist_ok=True)
                                with open(dst, "wb") as out:
                                    out.write(jetify_class(z.read(info)))
                                continue
                            z.extract(info, classes_out)
            if os.path.isdir(os.path.join(work, "res")):
                rewrite_res(os.path.join(work, "res"))
            open(os.path.join(classes_out, ".aar-" + a), "w").close()
            open(stamp, "w").close()
        manifest = os.path.join(work, "AndroidManifest.xml")
        package = ET.parse(manifest).getroot().get("package") if os.path.exists(manifest) else None
        res = os.path.join(work, "res")
        libs.append(((g, a), v, scope, package, res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


def order_dependents_first(libs):
    by_key = {lib[0]: lib for lib in libs}
    deps = {lib[0]: [k for k in pom_dependency_names(lib[0][0], lib[0][1], lib[1]) if k in by_key] for lib in libs}
    order, seen = [], set()

    def visit(k):  # post-order: dependencies first, reversed at the end
        if k in seen:
            return
        seen.add(k)
        for d in deps[k]:
            visit(d)
        order.append(k)
    for lib in libs:
        visit(lib[0])
    return [by_key[k] for k in reversed(order)]


def newest_mtime(paths):
    newest = 0
    for p in paths:
        for d, _, files in os.walk(p):
            for name in files:
                newest = max(newest, os.path.getmtime(os.path.join(d, name)))
    return newest


def link_resources(libs):
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(BASE, "src", "main", "res")
    gen = os.path.join(TARGET, "generated-sources", "r")
    ap = os.path.join(TARGET, "resources.ap_")
    res_dirs = [app_res] + [lib[4] for lib in order_dependents_first(libs) if lib[4] and lib[2] != "test"]
    packages = OWN_EXTRA_PACKAGES + sorted({lib[3] for lib in libs if lib[3] and lib[2] != "test"} - {APP_PACKAGE})
    inputs = [app_res, manifest, os.path.join(BASE, "pom.xml")]
    if os.path.exists(ap) and os.path.getmtime(ap) >= max(newest_mtime([app_res]), os.path.getmtime(manifest),
                                                           os.path.getmtime(inputs[2])):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["--extra-packages", ":".join(packages), "-J", gen, "-F", ap]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        if os.path.exists(ap):
            os.remove(ap)
        sys.exit("android-prep: aapt failed")
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + f"\n        public static {m.group(1) or ''}int ColorStateListItem_android_lStar={m.group(2)};")
            open(path, "w", encoding="utf-8").write(text)


def write_test_config():
    out = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    link_sources()
    libraries = unpack_aars()
    link_resources(libraries)
    write_test_config()
