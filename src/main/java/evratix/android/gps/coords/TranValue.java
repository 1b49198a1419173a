package evratix.android.gps.coords;

/// <summary>
/// 高斯-克吕格投影坐标类
/// </summary>
public class TranValue {
	/// <summary>
	/// 纬度
	/// </summary>
	public double latitude = 0;
	
	/// <summary>
	/// 经度
	/// </summary>
	public double longitude = 0;
	
	/// <summary>
	/// 高斯-克吕格投影横坐标
	/// </summary>
	public double absX;
	
	/// <summary>
	/// 高斯-克吕格投影纵坐标
	/// </summary>
	public double absY;
}
