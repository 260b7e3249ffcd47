package brasanex.serial;

/**模块信息*/
public interface ModuleInfo extends CommonInfo{
	/**
	 * Per-module form of the CommonInfo readings.
	 */
	public String getShortModuleAddr(); //短模块地址 7+相位/模块号
}
