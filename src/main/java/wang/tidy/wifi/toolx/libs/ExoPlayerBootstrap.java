package wang.tidy.wifi.toolx.libs;

public abstract class ExoPlayerBootstrap {

    static {
        // 读取该静态字段，使其所在类完成初始化
        com.applovin.exoplayer2.d.h.a defaultInstance = com.applovin.exoplayer2.d.h.a.b;
    }

    /**
     * Calling this loads the class and runs its static block, which forces initialization of the
     * referenced class. The body itself does nothing.
     */
    public static void initialize() {
    }
}
