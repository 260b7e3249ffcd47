package brasanex.serial.imp;

/**
 * 配置信息类
 *
 */
public class ConfigData {
}
