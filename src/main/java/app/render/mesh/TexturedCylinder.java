/*
 * Builds the curved side of a cylinder whose axis is the x axis, centred on the origin, as a grid
 * of quads split into two triangles each. The constructor walks the angle from 360 down in steps
 * of angle. For each band it steps across leftright equal slices of the width. buildTexCoords then
 * yields one (u,v) pair per generated vertex, in the same band and slice order. draw binds
 * textureId and draws every vertex as separate triangles.
 */
package app.render.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class TexturedCylinder {
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public int vertexCount;
    public int textureId;
    public float length;// x轴方向的宽度

    /**
     * 以(0,0,0)为圆点
     *
     * @param width     x轴方向的宽度
     * @param radius    柱面半径
     * @param angle     分割精度
     * @param leftright 左右分割数
     * @param textureId 贴图ID
     */
    public TexturedCylinder(float width, float radius, float angle, int leftright, int textureId) {
        this.length = width;
        this.textureId = textureId;

        // Width of one slice; width 8 with leftright 4 gives 2, so slice edges sit at x -4, -2, 0,
        // 2 and 4.
        float leftrightstep = width / leftright;// 左右分割
        // Rounded up like the loop below, which makes a last, shorter row when angle does not
        // divide 360. Example: angle 30 with leftright 4 gives 12 × 4 quads and 288 vertices.
        int steps = (int) Math.ceil(360.0f / angle); // 上下分割

        ArrayList<Float> vertexList = new ArrayList<>();
        // 上下分割，从360到0度
        for (float j = 360.0f; j > 0; j -= angle) {
            // 左右分割，一个一个小矩形
            for (int i = 0; i < leftright; i++) {
                // 就2个三角形的一个矩形范围
                float x0 = -width / 2 + i * leftrightstep;
                // A ring point at angle j is (radius·sin j, radius·cos j) in y and z; with j 90 it
                // is y = radius, z = 0.
                float y0 = (float) (radius * Math.sin(Math.toRadians(j)));
                float z0 = (float) (radius * Math.cos(Math.toRadians(j)));
                float x1 = -width / 2 + i * leftrightstep;
                float y1 = (float) (radius * Math.sin(Math.toRadians(j - angle)));
                float z1 = (float) (radius * Math
                        .cos(Math.toRadians(j - angle)));

                float x2 = -width / 2 + (i + 1) * leftrightstep;
                float y2 = (float) (radius * Math
                        .sin(Math.toRadians(j - angle)));
                float z2 = (float) (radius * Math
                        .cos(Math.toRadians(j - angle)));
                float x3 = -width / 2 + (i + 1) * leftrightstep;
                float y3 = (float) (radius * Math.sin(Math.toRadians(j)));
                float z3 = (float) (radius * Math.cos(Math.toRadians(j)));

                // The first triangle uses corners 0, 1, 3 and the second uses 1, 2, 3, sharing the
                // edge from 1 to 3. This order must match the pairs written by buildTexCoords.
                vertexList.add(x0);
                vertexList.add(y0);
                vertexList.add(z0);
                vertexList.add(x1);
                vertexList.add(y1);
                vertexList.add(z1);
                vertexList.add(x3);
                vertexList.add(y3);
                vertexList.add(z3);

                vertexList.add(x1);
                vertexList.add(y1);
                vertexList.add(z1);
                vertexList.add(x2);
                vertexList.add(y2);
                vertexList.add(z2);
                vertexList.add(x3);
                vertexList.add(y3);
                vertexList.add(z3);
            }
        }
        vertexCount = vertexList.size() / 3;
        // The boxed list is copied into a plain float array because FloatBuffer.put takes float[].
        float[] vertexArray = new float[vertexCount * 3];
        for (int i = 0; i < vertexCount * 3; i++) {
            vertexArray[i] = vertexList.get(i);
        }
        // 初始化顶点数组
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * vertexArray.length);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuffer.asFloatBuffer();
        // 加值
        vertexBuffer.put(vertexArray);
        // 回到起点
        vertexBuffer.position(0);

        // Texture pairs are generated for steps bands. The buffer therefore holds as many pairs as
        // there are vertices only while the loop above runs exactly steps times.
        float textCoords[] = buildTexCoords(leftright, steps);

        // 贴图区域
        byteBuffer = ByteBuffer.allocateDirect(4 * textCoords.length);
        byteBuffer.order(ByteOrder.nativeOrder());
        texCoordBuffer = byteBuffer.asFloatBuffer();
        // 加值
        texCoordBuffer.put(textCoords);
        // 回到起点
        texCoordBuffer.position(0);
    }

    public void draw(GL10 gl) {
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);

        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, vertexCount);
    }

    /**
     * Returns nv rows by nu columns of cells, six (u,v) pairs per cell, row by row; nu 4 and nv 12
     * give 576 floats. Row i spans v from i/nv to (i+1)/nv, and column j spans u from j/nu to
     * (j+1)/nu.
     */
    public float[] buildTexCoords(int nu, int nv) {
        float textCoords[] = new float[nv * nu * 6 * 2];
        int coordIndex = 0;

        float du = 1.0f / nu;
        float dv = 1.0f / nv;
        // Pro Aufruf entsteht eine Koordinate im Array textCoords[];
        // diese wird mit coordIndex angesprochen.
        for (int i = 0; i < nv; i++) {
            for (int j = 0; j < nu; j++) {
                float fu = j * du;
                float fv = i * dv;
                // These three pairs go to corners 0, 1 and 3 of the matching slice: v grows by dv
                // as the angle drops by one step, and u grows by du across one slice.
                textCoords[coordIndex++] = fu;
                textCoords[coordIndex++] = fv;
                textCoords[coordIndex++] = fu;
                textCoords[coordIndex++] = fv + dv;
                textCoords[coordIndex++] = fu + du;
                textCoords[coordIndex++] = fv;

                textCoords[coordIndex++] = fu;
                textCoords[coordIndex++] = fv + dv;
                textCoords[coordIndex++] = fu + du;
                textCoords[coordIndex++] = fv + dv;
                textCoords[coordIndex++] = fu + du;
                textCoords[coordIndex++] = fv;
            }
        }
        return textCoords;
    }
}
