/*
 * Passed to the backends' setOption to choose which region's plane coordinates fixes receive.
 */
package evratix.android.gps;

/**
 * Map regions with their own plane coordinates; None leaves values untransformed.
 */
public enum RegionEnum {
	None, ShenZhen, FuZhou, XuChang, ZhuHai, BeiJing, FoShan, JiangMen, HaErBin, HaiKou, ZhengZhou, HuangGang, AnFu, LiuZhou
}
