package wang.tidy.wifi.toolx.libs;

/** The chain ChainFactory.createChain makes; its users call no member. */
public interface TaskChain {
}
