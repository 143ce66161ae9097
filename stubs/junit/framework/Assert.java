package junit.framework;

public class Assert {
}
