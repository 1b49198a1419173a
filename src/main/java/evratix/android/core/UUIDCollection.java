package evratix.android.core;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 类型安全的 - UUID集合
 * 
 */
public class UUIDCollection extends ArrayList<UUID> {
	
}
