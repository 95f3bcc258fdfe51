/*
 * Calls update on each Ball in the given list about every 50 ms while GameConfig.running stays
 * true; clearing that flag ends the thread after its current pass.
 */
package app.render.mesh;

import java.util.List;

public class RenderLoopThread extends Thread {
    // 需要定时更新的对象
    public List<Ball> renderables;

    public RenderLoopThread(List<Ball> renderables) {
        this.renderables = renderables;
    }

    @Override
    public void run() {
        while (GameConfig.running) {
            for (Ball p : renderables) {
                p.update();
            }
            try {
                Thread.sleep(50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
