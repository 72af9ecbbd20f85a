// Stand-in for com.alibaba.fastjson.asm.MethodVisitor: receives the bytecode instructions of a generated method.
package com.alibaba.fastjson.asm;

public interface MethodVisitor {
    void visitVarInsn(int opcode, int var);
}
