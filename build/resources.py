#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Clears the app's compiled classes, so that none of a deleted source lingers.
2. Unpacks the aars and extracts their classes.jar into target/classes (the aars themselves are not a classpath type).
3. Rewrites the unpacked aars' res (target/aars/*/res) into a form Debian's aapt (v1) reads.
4. Runs aapt over the app's res and every library's res against framework-res.apk: the resource
   table target/resources.ap_ (read by Robolectric) and one R.java per package.
"""
import os, re, shutil, subprocess, sys

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def clear_app_classes():
    # the app's classes are compiled afresh, so a class whose source is gone can't linger
    shutil.rmtree(os.path.join(TARGET, "classes", "wang"), ignore_errors=True)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

    def styleable(m):
        body, seen = m.group(2), set()

        def attr(a):
            name = a.group(1)
            if name.startswith("android:"):
                if name in seen:
                    return ""
                seen.add(name)
                return re.sub(r'\s+format="[^"]*"', "", a.group(0))
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, body)
        return m.group(1) + body + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def library_classes():
    """Unpacks the aars that Maven copied to target/aar-files, and extracts each classes.jar into target/classes, which is on the compile and test classpath."""
    import zipfile
    files = os.path.join(TARGET, "aar-files")
    classes = os.path.join(TARGET, "classes")
    for name in sorted(os.listdir(files)):
        out = os.path.join(TARGET, "aars", name[:-len(".aar")])
        stamp = os.path.join(out, ".extracted")
        if os.path.exists(stamp):
            continue
        with zipfile.ZipFile(os.path.join(files, name)) as z:
            z.extractall(out, [n for n in z.namelist()
                               if n == "classes.jar" or n == "AndroidManifest.xml" or n.startswith("res/")])
        jar = os.path.join(out, "classes.jar")
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                # .kotlin_module files let Kotlin find the libraries' top-level functions (liveData...)
                z.extractall(classes, [n for n in z.namelist()
                                       if n.endswith(".class") or n.endswith(".kotlin_module")])
        open(stamp, "w").close()


def library_res():
    """Returns (res dirs, packages) of the unpacked aars, rewritten for aapt."""
    aars = os.path.join(TARGET, "aars")
    out = os.path.join(TARGET, "res-libs")
    dirs, packages = [], []
    macros = {}
    for aar in sorted(os.listdir(aars)):
        manifest = os.path.join(aars, aar, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(aars, aar, "res")
        if not os.path.isdir(res):
            continue
        for d, _, files in os.walk(res):
            for name in files:
                if name.endswith(".xml") and os.path.basename(d).startswith("values"):
                    for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>',
                                          open(os.path.join(d, name), encoding="utf-8").read()):
                        macros[mm.group(1)] = mm.group(2)
    for aar in sorted(os.listdir(aars)):
        res = os.path.join(aars, aar, "res")
        if not os.path.isdir(res):
            continue
        dest = os.path.join(out, aar)
        dirs.append(dest)
        stamp = dest + ".done"
        if os.path.exists(stamp):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        for folder in os.listdir(res):
            m = re.search(r"-v(\d+)$", folder)
            if m and int(m.group(1)) >= 30:
                continue
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                os.makedirs(os.path.join(dest, folder), exist_ok=True)
                target = os.path.join(dest, folder, name)
                if not name.endswith(".xml"):
                    shutil.copy2(path, target)
                    continue
                text = open(path, encoding="utf-8").read()
                if folder.startswith("values"):
                    text = rewrite_values(text)
                if folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                text = re.sub(r"@macro/([\w.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), text)
                with open(target, "w", encoding="utf-8") as f:
                    f.write(text)
        open(stamp, "w").close()
    return dirs, packages


def aapt():
    dirs, packages = library_res()
    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", "src/main/AndroidManifest.xml",
           "-S", "src/main/res"]
    for d in dirs:
        cmd += ["-S", d]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["--auto-add-overlay", "--extra-packages", ":".join(packages),
            "-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)


if __name__ == "__main__":
    os.makedirs(TARGET, exist_ok=True)
    clear_app_classes()
    library_classes()
    aapt()
