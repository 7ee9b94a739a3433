#!/usr/bin/env python3
"""Turns the Android libraries (AARs) into what a JVM build and Robolectric can use.

android_res.py TARGET APP_MAIN FRAMEWORK_RES

TARGET/aars holds the AARs (maven-dependency-plugin copies them there). This script
- unpacks each AAR's classes.jar and libs/*.jar into TARGET/aar-classes (a class path entry),
- copies each AAR's res to TARGET/aar-res with the changes Debian's aapt (version 1) needs,
- links APP_MAIN/res and APP_MAIN/AndroidManifest.xml with them against FRAMEWORK_RES, writing
  R.java for the app and every library package to TARGET/generated-sources/r and the resource
  package to TARGET/resources.ap_,
- writes com/android/tools/test_config.properties, which points Robolectric at that package.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.renretro.beautify.collection.pets"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def unpack_classes(aar, classes_dir):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar_file, zipfile.ZipFile(jar_file) as jar:
                    for entry in jar.namelist():
                        # Kotlin finds top-level functions (viewModels, lifecycleScope, edit...)
                        # through each library's META-INF/*.kotlin_module, so those are kept too.
                        if (entry.endswith(".class") and not entry.startswith("META-INF/")) or \
                                (entry.startswith("META-INF/") and entry.endswith(".kotlin_module")):
                            jar.extract(entry, classes_dir)


def manifest_package(aar):
    with zipfile.ZipFile(aar) as z:
        text = z.read("AndroidManifest.xml").decode("utf-8")
    found = re.search(r'\spackage="([^"]+)"', text)
    return found.group(1) if found else None


def api_level(folder):
    found = re.search(r"-v(\d+)(-|$)", folder)
    return int(found.group(1)) if found else 0


def fix_values(text, macros):
    # <macro> is newer than aapt 1: each @macro/ use gets the macro's value.
    for name, value in macros.items():
        text = text.replace('"@macro/%s"' % name, '"%s"' % value)
        text = re.sub(r">\s*@macro/%s\s*<" % re.escape(name), ">%s<" % value, text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r"<item\s+name=\"android:lStar\"[^>]*>.*?</item>", "", text, flags=re.S)
    text = re.sub(r"<attr name=\"android:lStar\"\s*/>", "", text)

    def styleable(match):
        def attr(tag):
            return re.sub(r'\s+format="[^"]*"', "", tag.group(0)) if 'name="android:' in tag.group(0) else tag.group(0)

        return re.sub(r"<attr\b[^>]*>", attr, match.group(0))

    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r"<id\s+name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<dimen\s+name=(\"[^\"]+\")>([^<]*%)</dimen>",
                  r'<item name=\1 type="dimen" format="fraction">\2</item>', text)
    return text


def copy_res(src, dest):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(src, folder)):
                with open(os.path.join(src, folder, name), encoding="utf-8") as f:
                    for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', f.read()):
                        macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(src):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            source = os.path.join(src, folder, name)
            target = os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(source, target)
                continue
            with open(source, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = fix_values(text, macros)
            else:
                for name_, value in macros.items():
                    text = text.replace('"@macro/%s"' % name_, '"%s"' % value)
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                if folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
            with open(target, "w", encoding="utf-8") as f:
                f.write(text)


def main():
    target, app_main, framework = sys.argv[1:4]
    aars = sorted(os.path.join(target, "aars", n) for n in os.listdir(os.path.join(target, "aars"))
                  if n.endswith(".aar"))
    classes_dir = os.path.join(target, "aar-classes")
    res_root = os.path.join(target, "aar-res")
    stamp = os.path.join(target, "aars.done")
    packages = []
    res_dirs = []
    # The stamp names the AARs it was made from, so adding or changing a library unpacks again.
    names = "\n".join(os.path.basename(a) for a in aars)
    fresh = not os.path.exists(stamp) or open(stamp).read() != names
    if fresh:
        shutil.rmtree(classes_dir, ignore_errors=True)
        shutil.rmtree(res_root, ignore_errors=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        package = manifest_package(aar)
        if package and package != APP_PACKAGE and package not in packages:
            packages.append(package)
        res = os.path.join(res_root, name)
        if fresh:
            unpack_classes(aar, classes_dir)
            with zipfile.ZipFile(aar) as z:
                entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
                if entries:
                    raw = os.path.join(target, "aar-raw", name)
                    z.extractall(raw, entries)
                    copy_res(os.path.join(raw, "res"), res)
        if os.path.isdir(res):
            res_dirs.append(res)
    if fresh:
        with open(stamp, "w") as f:
            f.write(names)

    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.abspath(os.path.join(app_main, "AndroidManifest.xml"))
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest, "-I", framework, "-J", r_dir, "-F", apk,
               "--extra-packages", ":".join(packages)]
    app_res = os.path.join(app_main, "res")
    for res in ([app_res] if os.path.isdir(app_res) else []) + res_dirs:
        command += ["-S", res]
    assets = os.path.abspath(os.path.join(app_main, "assets"))
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)
    # android:lStar (API 31) is not in Debian's framework res, so it was dropped above; the
    # libraries still read R.styleable.X_android_lStar, which stands for the library's own lStar.
    for folder, _, files in os.walk(r_dir):
        for name in files:
            path = os.path.join(folder, name)
            text = open(path).read()
            fixed = re.sub(r"(public static final int (\w+)_lStar = (\d+);)",
                           r"\1\n        public static final int \2_android_lStar = \3;", text)
            if fixed != text:
                open(path, "w").write(fixed)

    config_dir = os.path.join(classes_dir, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % os.path.abspath(apk))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
