#!/usr/bin/env python3
"""Android build steps that Gradle did and Maven can't: unpack the AARs that Maven copied to
target/aar (classes into target/classes, res for aapt), rewrite pre-AndroidX class names in the
few libraries still built against the support library (as Gradle's jetifier did), and link the
resources with Debian's aapt into R classes for every module and library package plus the
resource APK that Robolectric loads.
Usage: android.py <target dir> <framework-res.apk>"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MODULES = ["base", "common", "home", "login", "message", "organize", "personal", "portal",
           "push", "ui", "web", "work"]

# Pre-AndroidX names -> AndroidX names, for the classes the libraries reference.
JETIFY = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/GravityCompat", "androidx/core/view/GravityCompat"),
    ("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
    ("android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"),
    ("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper"),
    ("android/support/v4/widget/CursorAdapter", "androidx/cursoradapter/widget/CursorAdapter"),
    ("android/support/v4/widget/SimpleCursorAdapter", "androidx/cursoradapter/widget/SimpleCursorAdapter"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
]
JETIFY += [(a.replace("/", "."), b.replace("/", ".")) for a, b in JETIFY]


def jetify_text(text):
    for old, new in JETIFY:
        text = text.replace(old, new)
    return text


def jetify_class(data):
    """Rewrites the class file's Utf8 constants; the constant pool has no offsets, so lengths may change."""
    if b"android/support/" not in data and b"android.support." not in data:
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = jetify_text(data[i + 3:i + 3 + length].decode("utf-8", "surrogatepass")).encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + sizes[tag]])
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)


def unpack_jar(jar_path, dest):
    with zipfile.ZipFile(jar_path) as jar:
        for entry in jar.namelist():
            # A class that stubs/ replaces is left to the compiler.
            if entry.endswith(".class") and not os.path.exists(
                    os.path.join(ROOT, "stubs", entry.split("$")[0].replace(".class", "") + ".java")):
                path = os.path.join(dest, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(jetify_class(jar.read(entry)))


def jetify_jar(path):
    with zipfile.ZipFile(path) as jar:
        entries = [(e, jar.read(e.filename)) for e in jar.infolist()]
    with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as jar:
        for info, data in entries:
            jar.writestr(info, jetify_class(data) if info.filename.endswith(".class") else data)


def rewrite_res(path, rel):
    """The three rewrites that let Android 10's aapt read newer library resources."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = jetify_text(text)
    if rel.startswith("values"):
        new = re.sub(r"<id\s+name=", '<item type="id" name=', new)
        new = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", new)
        new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", new)
        new = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r"\1", new)
    elif rel.startswith("layout"):
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


def main():
    target, framework = sys.argv[1], sys.argv[2]
    classes = os.path.join(target, "classes")
    for jar in glob.glob(os.path.join(target, "processor", "*.jar")):
        jetify_jar(jar)
    res_dirs, packages = [], ["com.cn.cs." + m for m in MODULES]
    for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, "aar-res", name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    z.extract(entry, out)
                    unpack_jar(os.path.join(out, entry), classes)
                elif entry.startswith("res/") and not entry.endswith("/"):
                    z.extract(entry, out)
                elif entry == "AndroidManifest.xml":
                    manifest = z.read(entry).decode("utf-8")
        res = os.path.join(out, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            for folder in os.listdir(res):
                for f in glob.glob(os.path.join(res, folder, "*.xml")):
                    rewrite_res(f, folder)
            res_dirs.append(res)
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    r_dir = os.path.join(target, "generated-sources", "r")
    os.makedirs(r_dir, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", framework, "-J", r_dir, "--extra-packages", ":".join(sorted(set(packages))),
                "-F", os.path.join(target, "app.ap_")]
    subprocess.run(command, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.cn.cs.app\n"
                % (os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(target, "app.ap_")))


if __name__ == "__main__":
    main()
