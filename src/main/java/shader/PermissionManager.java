/*
 * Builds a linked GLES 2.0 program for a full-screen textured pass. loadProgram compiles the fixed
 * vertex shader and the fragment source read from a raw resource, then links both into one program
 * and returns its handle. Any compile or link failure is thrown as a RuntimeException carrying the
 * GL info log, so callers get either a usable program or an exception. All GL calls need a current
 * GL context on the calling thread.
 */
package shader;

import android.content.Context;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shader loader: builds a GL program from the shared full-screen vertex shader and the fragment
 * shader stored in a raw resource. The vertex shader feeds attributes vPosition and vTexCoord and
 * hands the texture coordinate to the fragment shader as the varying texCoord.
 */
public final class PermissionManager {
    /**
     * Passes vPosition through as clip-space xy with z 0 and w 1, so vertex data must already lie
     * in the -1..1 range.
     */
    private static final String VERTEX_SHADER =
            "attribute vec2 vPosition;\n"
            + "attribute vec2 vTexCoord;\n"
            + "varying vec2 texCoord;\n"
            + "void main() {\n"
            + "    texCoord = vTexCoord;\n"
            + "    gl_Position = vec4(vPosition, 0.0, 1.0);\n"
            + "}\n";

    /**
     * Static-only helper, so it is never instantiated.
     */
    private PermissionManager() {
    }

    public static int loadProgram(Context context, int fragmentShaderRes) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, readRaw(context, fragmentShaderRes));
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + log);
        }
        // The shaders stay attached to the linked program, so deleting them here only flags them;
        // they are freed when the program is deleted.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader: " + log);
        }
        return shader;
    }

    /**
     * Reads the whole resource in 4096-byte chunks and decodes it as UTF-8. An IOException is
     * rethrown unchecked.
     */
    private static String readRaw(Context context, int res) {
        try (InputStream in = context.getResources().openRawResource(res)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
