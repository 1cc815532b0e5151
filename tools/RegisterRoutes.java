// Build tool: what ARouter's Gradle register plugin does. Adds a register("<class>") call for every compiled
// route table (ARouter$$Root$$*, ARouter$$Providers$$*, ARouter$$Interceptors$$*) to the end of
// LogisticsCenter.loadRouterMap(), so that ARouter finds its routes without scanning dex files.
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class RegisterRoutes {
    /**
     * Internal name with slashes, used both as the class-file path under the classes folder and as
     * the owner of the register calls.
     */
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        File classes = new File(args[0]);
        File center = new File(classes, CENTER + ".class");
        // The [^$]+ suffix leaves out nested classes of the route tables, whose names carry a
        // further '$'.
        File[] tables = new File(classes, "com/alibaba/android/arouter/routes").listFiles((d, n) ->
                n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"));
        // Without LogisticsCenter or the routes folder, nothing is written.
        if (!center.exists() || tables == null) return;
        List<String> names = new ArrayList<>();
        // For example, ARouter$$Root$$app.class becomes
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
        for (File f : tables) names.add("com.alibaba.android.arouter.routes." + f.getName().replace(".class", ""));
        // Sorting keeps the inserted calls in the same order on every run.
        Collections.sort(names);
        ClassReader reader = new ClassReader(Files.readAllBytes(center.toPath()));
        List<String> done = new ArrayList<>();
        // This first, read-only pass collects the names that loadRouterMap already registers, so
        // running the tool again adds no duplicate calls.
        reader.accept(new ClassVisitor(Opcodes.ASM8) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                if (!name.equals("loadRouterMap")) return null;
                return new MethodVisitor(Opcodes.ASM8) {
                    String last;

                    @Override
                    public void visitLdcInsn(Object value) {
                        // Holds the last string constant seen since the previous method call.
                        last = value instanceof String ? (String) value : null;
                    }

                    @Override
                    public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                        // A register call counts as done only when a string constant came before
                        // it.
                        if (op == Opcodes.INVOKESTATIC && owner.equals(CENTER) && n.equals("register") && last != null) done.add(last);
                        last = null;
                    }
                };
            }
        }, 0);
        names.removeAll(done);
        // Built from the reader with flags 0, the writer does not compute max stack or frames
        // itself.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM8, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // The calls go before every void return of loadRouterMap, so each return
                        // path registers all tables.
                        if (opcode == Opcodes.RETURN) {
                            for (String n : names) {
                                super.visitLdcInsn(n);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each inserted ldc and invoke pair needs one stack slot, which the stored
                        // max must cover.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        Files.write(center.toPath(), writer.toByteArray());
        // The count is of tables added in this run, not of all tables.
        System.out.println("registered " + names.size() + " route tables");
    }
}
