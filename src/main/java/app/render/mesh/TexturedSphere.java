/*
 * Builds a sphere centred on the origin as latitude-longitude cells of two triangles each, with
 * texture coordinates laid over the same grid. The constructor fills both direct buffers once.
 * draw turns the current matrix about x, then a fixed 60 degrees about y, then about z, binds
 * textureId and draws every vertex as separate triangles.
 */
package app.render.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class TexturedSphere {
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public int vertexCount;
    public int textureId;
    public int rotationX;// 表示在X轴的旋转量
    public int rotationZ;// 表示在Z轴的旋转量

    /**
     * @param angle  分割精度
     * @param radius 球的半径
     * @param textureId 贴图id
     */
    public TexturedSphere(float angle, float radius, int textureId) {
        this.textureId = textureId;

        ArrayList<Float> vertexList = new ArrayList<>();

        // 生成球面顶点数组
        for (float phi = 90; phi > -90; phi -= angle) {
            // Latitude phi runs from 90 down toward -90 and longitude theta from 360 down toward
            // 0, both by angle. Corner 1 is (phi, theta), 2 is (phi-angle, theta), 3 is
            // (phi-angle, theta-angle) and 4 is (phi, theta-angle).
            for (float theta = 360; theta > 0; theta -= angle) {
                // 两个三角型组成一个矩形
                float x1 = (float) (radius * Math.cos(Math.toRadians(phi)) * Math.cos(Math.toRadians(theta)));
                float y1 = (float) (radius * Math.sin(Math.toRadians(phi)));
                float z1 = (float) (radius * Math.cos(Math.toRadians(phi)) * Math.sin(Math.toRadians(theta)));

                // In the top band cos 90 is 0, so corners 1 and 4 coincide at the pole and the
                // first triangle of each top cell has no area.
                float x2 = (float) (radius * Math.cos(Math.toRadians(phi - angle)) * Math.cos(Math.toRadians(theta)));
                float y2 = (float) (radius * Math.sin(Math.toRadians(phi - angle)));
                float z2 = (float) (radius * Math.cos(Math.toRadians(phi - angle)) * Math.sin(Math.toRadians(theta)));

                float x3 = (float) (radius * Math.cos(Math.toRadians(phi - angle)) * Math.cos(Math.toRadians(theta - angle)));
                float y3 = (float) (radius * Math.sin(Math.toRadians(phi - angle)));
                float z3 = (float) (radius * Math.cos(Math.toRadians(phi - angle)) * Math.sin(Math.toRadians(theta - angle)));

                float x4 = (float) (radius * Math.cos(Math.toRadians(phi)) * Math.cos(Math.toRadians(theta - angle)));
                float y4 = (float) (radius * Math.sin(Math.toRadians(phi)));
                float z4 = (float) (radius * Math.cos(Math.toRadians(phi)) * Math.sin(Math.toRadians(theta - angle)));

                // Components go in as x, z, y, so the stored point is (r·cos phi·cos theta, r·cos
                // phi·sin theta, r·sin phi) and the poles lie on the z axis; phi 90 gives (0, 0,
                // radius). Triangles are corners 1, 2, 4, then 4, 2, 3.
                vertexList.add(x1);
                vertexList.add(z1);
                vertexList.add(y1);
                vertexList.add(x2);
                vertexList.add(z2);
                vertexList.add(y2);
                vertexList.add(x4);
                vertexList.add(z4);
                vertexList.add(y4);
                vertexList.add(x4);
                vertexList.add(z4);
                vertexList.add(y4);
                vertexList.add(x2);
                vertexList.add(z2);
                vertexList.add(y2);
                vertexList.add(x3);
                vertexList.add(z3);
                vertexList.add(y3);
            }
        }
        // 顶点数
        this.vertexCount = vertexList.size() / 3;
        // With angle 10 there are 18 × 36 cells of 6 vertices, so vertexCount is 3888.
        float[] sphereVertices = new float[vertexCount * 3];
        for (int i = 0; i < vertexCount * 3; i++) {
            sphereVertices[i] = vertexList.get(i);
        }
        // 初始化顶点数组
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * sphereVertices.length);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuffer.asFloatBuffer();
        // 加值
        vertexBuffer.put(sphereVertices);
        // 回到起点
        vertexBuffer.position(0);

        // 贴图区域
        ArrayList<Float> textVertexList = new ArrayList<>();
        // Rounded up like the vertex loops, which make a last, shorter band when angle does not
        // divide 180 or 360; with angle 10 the grid is 18 rows by 36 columns.
        int spherefrags = (int) Math.ceil(180.0f / angle);
        int rectfrags = (int) Math.ceil(360.0f / angle);
        // u steps by 1/rectfrags per longitude cell and v by 1/spherefrags per latitude band;
        // angle 10 gives 1/36 and 1/18.
        float spherefrags2X = 1.0f / rectfrags;
        float spherefrags2Y = 1.0f / spherefrags;
        for (int j = 0; j < spherefrags; j++) {
            for (int i = 0; i < rectfrags; i++) {
                // Cell (j, i) spans u from a to a + spherefrags2X and v from b to b +
                // spherefrags2Y. Row 0 is the band at the phi-90 pole, and u grows as theta falls.
                float a = spherefrags2X * i;
                textVertexList.add(a);
                float b = spherefrags2Y * j;
                textVertexList.add(b);
                textVertexList.add(a);
                textVertexList.add(b + spherefrags2Y);
                textVertexList.add(a + spherefrags2X);
                textVertexList.add(b);

                // These pairs match corners 4, 2 and 3, just as the three before match corners 1,
                // 2 and 4, in the order the vertices were written.
                textVertexList.add(a + spherefrags2X);
                textVertexList.add(b);
                textVertexList.add(a);
                textVertexList.add(b + spherefrags2Y);
                textVertexList.add(a + spherefrags2X);
                textVertexList.add(b + spherefrags2Y);
            }
        }

        float[] texVertices = new float[spherefrags * rectfrags * 6 * 2];
        for (int n = 0; n < spherefrags * rectfrags * 6 * 2; n++) {
            texVertices[n] = textVertexList.get(n);
        }
        // 初始化贴图坐标数组
        byteBuffer = ByteBuffer.allocateDirect(4 * texVertices.length);
        byteBuffer.order(ByteOrder.nativeOrder());
        texCoordBuffer = byteBuffer.asFloatBuffer();
        // 加值
        texCoordBuffer.put(texVertices);
        // 回到起点
        texCoordBuffer.position(0);
    }

    public void draw(GL10 gl) {
        // The angles are in degrees and multiply the current matrix without being undone here. The
        // caller must save and restore the matrix around draw if later objects should not inherit
        // them.
        gl.glRotatef(rotationX, 1.0f, 0.0f, 0.0f);
        gl.glRotatef(60.0f, 0.0f, 1.0f, 0.0f);
        gl.glRotatef(rotationZ, 0.0f, 0.0f, 1.0f);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);

        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, vertexCount);
    }
}
