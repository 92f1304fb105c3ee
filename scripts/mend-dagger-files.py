#!/usr/bin/env python3
"""Mends the tree's own Dagger files (X_Factory, X_MembersInjector, Module_ProvideYFactory, X_AssistedFactory_Impl) that
stand as stubs (`throw null`, no create/inject methods, empty @QualifierMetadata) into dagger 2.57.2's form.

Usage, after `mvn -o -q compile` built the classes: python3 scripts/mend-dagger-files.py <class name> ...
(the @Inject class, the module, or the assisted-injected class, e.g. cn.solmeza.tanxian.app.router.AppRouter).
The real dagger-compiler processes those compiled classes, against a copy of target/classes without the tree's Dagger
files for them, and each file it writes replaces the tree file of the same name (its class javadoc kept, Dagger's
@Generated/@SuppressWarnings dropped, as in the mended Splash files). Files the tree does not hold are not written.
"""
import os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
DAGGER_POM = """<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>
<artifactId>x</artifactId><version>1</version><dependencies><dependency><groupId>com.google.dagger</groupId>
<artifactId>dagger-compiler</artifactId><version>2.57.2</version></dependency></dependencies></project>"""


def classpath(pom_dir, out):
    subprocess.run(["mvn", "-o", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + out], cwd=pom_dir,
                   check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip()


def main(names):
    tmp = tempfile.mkdtemp()
    with open(os.path.join(tmp, "pom.xml"), "w") as f:
        f.write(DAGGER_POM)
    proc_path = classpath(tmp, os.path.join(tmp, "proc.cp"))
    deps = classpath(ROOT, os.path.join(tmp, "deps.cp"))
    classes = os.path.join(tmp, "classes")
    shutil.copytree(os.path.join(ROOT, "target/classes"), classes)
    for n in names:  # hide the tree's Dagger files of these classes, or Dagger takes them as they are
        pkg_dir, simple = os.path.split(os.path.join(classes, n.replace(".", "/")))
        for c in os.listdir(pkg_dir):
            if re.match(re.escape(simple) + r"_(Factory|MembersInjector|Provide\w*Factory|AssistedFactory_Impl)\b", c):
                os.remove(os.path.join(pkg_dir, c))
    gen = os.path.join(tmp, "gen")
    os.makedirs(gen)
    subprocess.run(["javac", "-proc:only", "-implicit:none", "-processor", "dagger.internal.codegen.ComponentProcessor",
                    "-processorpath", proc_path, "-cp", classes + os.pathsep + deps, "-s", gen] + names, check=True)
    for d, _, files in os.walk(gen):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), gen)
            tree = os.path.join(SRC, rel)
            if not os.path.exists(tree):
                continue
            s = open(os.path.join(d, name)).read()
            s = re.sub(r"^@Generated\(\n(?:.*\n)*?\)\n", "", s, flags=re.M)
            s = re.sub(r"^@SuppressWarnings\(\{\n(?:.*\n)*?\}\)\n", "", s, flags=re.M)
            s = s.replace("import javax.annotation.processing.Generated;\n", "")
            doc = re.search(r"^/\*\*\n(?:.*\n)*? \*/\n(?=@)", open(tree).read(), flags=re.M)
            if doc:
                i = s.index("\n@") + 1
                s = s[:i] + doc.group(0) + s[i:]
            with open(tree, "w") as f:
                f.write(s if s.endswith("\n") else s + "\n")
            print("mended", rel)
    shutil.rmtree(tmp)


if __name__ == "__main__":
    main(sys.argv[1:])
