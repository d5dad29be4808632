/*
 * Starts a RabbitMQ consumer at application startup when rabbitmq.isStart is "true", and passes
 * each message to LeAoBpmBackUtil.handleBpmBack. initMq runs once after injection and builds a
 * ConnectionFactory from the rabbitmq.* properties and an AliYunCredentialsProvider. It then
 * registers a consumer with manual acknowledgement on the configured queue. Each delivery is
 * decoded as UTF-8 and parsed as JSON; the handler's result decides whether the message is acked
 * or requeued, and an exception rejects it. The connection and channel are referenced only by the
 * consumer callback and are not kept in a field.
 */
package com.brirador.config;

import com.alibaba.fastjson.JSONObject;
import com.brirador.core.util.LeAoBpmBackUtil;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * rabbitmq消费者
 */
@Component
public class LeAoRabbitmqConsumerListener {

    private static final Logger log = LoggerFactory.getLogger(LeAoRabbitmqConsumerListener.class);

    /**
     * Kept as a String and compared exactly with "true", so a missing value, "TRUE" or "yes"
     * leaves the consumer off.
     */
    @Value("${rabbitmq.isStart:false}")
    private String isStart;

    /**
     * 公网连接地址
     */
    @Value("${rabbitmq.host:#{null}}")
    private String rabbitmqHost;

    /**
     * 端口
     */
    @Value("${rabbitmq.port:#{null}}")
    private Integer rabbitmqPort;

    /**
     * AK
     */
    @Value("${rabbitmq.userName:#{null}}")
    private String userName;

    /**
     * SK
     */
    @Value("${rabbitmq.password:#{null}}")
    private String password;

    /**
     * vhost
     */
    @Value("${rabbitmq.virtualHost:#{null}}")
    private String virtualHost;

    /**
     * 实例 ID
     */
    @Value("${rabbitmq.instanceId:#{null}}")
    private String instanceId;

    /**
     * 是否开启自动重连
     */
    @Value("${rabbitmq.isAutoStartUp:#{null}}")
    private Boolean isAutoStartUp;

    /**
     * 消费者组队列名
     */
    @Value("${rabbitmq.queueName:#{null}}")
    private String queueName;

    /**
     * 外网连接超时时间（单位毫秒）
     */
    @Value("${rabbitmq.timeout:#{null}}")
    private Integer timeout;

    @Autowired
    private LeAoBpmBackUtil leAoBpmBackUtil;

    @PostConstruct
    private void initMq(){
        log.info("isStart=" + this.isStart);

        if("true".equals(this.isStart)){
            log.info("======是乐奥的将消息丢回队列=====");
            log.info("LeAo rabbitmq Listener...");
            log.info("LeAo rabbitmq host:{}, port:{}, vhost:{}, userName:{}, instanceId:{}, queueName:{}",
                    rabbitmqHost, rabbitmqPort, virtualHost, userName, instanceId, queueName);
            ConnectionFactory factory = new ConnectionFactory();
            //设置连接配置
            factory.setHost(rabbitmqHost);
            // Port, automatic recovery and timeout are unboxed to primitives, so while isStart is
            // "true" each of these properties must be set; a null throws NullPointerException
            // here, outside the try block below.
            factory.setPort(rabbitmqPort);
            factory.setVirtualHost(virtualHost);
            factory.setAutomaticRecoveryEnabled(isAutoStartUp);
            // userName and password are passed as the access key id and secret; the broker
            // receives the values the provider computes from them, with no security token.
            factory.setCredentialsProvider(new AliYunCredentialsProvider(userName, password, instanceId));
            // 5000 ms between reconnection attempts, used once automatic recovery is enabled and
            // an established connection drops.
            factory.setNetworkRecoveryInterval(5000);
            //外网连接时设置较大的超时时间
            factory.setConnectionTimeout(timeout);
            // 300000 ms, five minutes, allowed for the handshake, alongside the configurable
            // connect timeout above.
            factory.setHandshakeTimeout(300000);
            factory.setShutdownTimeout(0);

            Connection connection = null;
            try {
                connection = factory.newConnection();
                Channel channel = connection.createChannel();
                // autoAck is false, so every delivery stays unacknowledged on this channel until
                // the callback acks or nacks it; the consumer tag is a fixed string.
                channel.basicConsume(queueName, false, "xsc_contract_service", new DefaultConsumer(channel) {
                    @Override
                    public void handleDelivery(String consumerTag,
                                               Envelope envelope,
                                               AMQP.BasicProperties properties,
                                               byte[] body) throws IOException {
                        try {
                            String message = new String(body, StandardCharsets.UTF_8);
                            log.info("LeAo rabbitmq Listener[deliveryTag={}, messageId={}]: {}", envelope.getDeliveryTag(), properties.getMessageId(), message);
                            //处理函数
                            //处理失败时，将本条消息重新放回队列
                            boolean result = leAoBpmBackUtil.handleBpmBack(JSONObject.parseObject(message));
                            // A false result nacks with requeue=true, so the message is delivered
                            // again. The handler catches its own failures, so an exception here
                            // comes from the message itself, e.g. a body that is not JSON, and
                            // would recur: that message is dropped below, not requeued.
                            if(result){
                                log.info("======消费消息=====");
                                // multiple=false acknowledges only this delivery tag, not earlier
                                // unacknowledged ones.
                                channel.basicAck(envelope.getDeliveryTag(), false);
                            }else{
                                log.info("=====将消息丢回队列tyr里面======");
                                channel.basicNack(envelope.getDeliveryTag(), false, true);
                            }
                        } catch (Exception e) {
                            log.info("======丢弃消息catch里面=====");
                            // Only the exception message is logged, without the stack trace.
                            log.error("LeAo rabbitmq error: {}", e.getMessage());
                            channel.basicNack(envelope.getDeliveryTag(), false, false);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            log.info("======不是乐奥的将消息丢回队列=====");
        }
    }
}
