/*
 * Models a 15 by 15 word-game board as 225 squares in row-major order, fixed at construction with
 * their bonus types, and tracks the tiles placed on them. Static helpers convert between
 * column/row pairs, cell ids (row * 15 + col) and pixel points. They all use one static cell size
 * that init sets, so every board instance shares it, and until init runs the pixel values equal
 * cell units. init must come before drawBoard: it renders the squares into a cached bitmap that
 * drawBoard copies and cleanUp releases. Tile queries and changes go through getGameBoardSquare,
 * while getBoardChecksum and toString turn the placed tiles into an integer and a text grid.
 */
package com.meldelix.words.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class GameBoard {
	
	/**
	 * Both dimensions are 15; the constructor's 225 squares, the cell-id formula and the checksum
	 * loops depend on these values, with BOARD_COLS serving as the row stride.
	 */
	public static final int BOARD_ROWS = 15;
	public static final int BOARD_COLS = 15;
	
	/**
	 * Shared instance created when the class loads, with the same square layout as any other
	 * instance; placeTile on it changes the squares held by this one object.
	 */
	public static final GameBoard EMPTY_GAME_BOARD = new GameBoard();
	
	/**
	 * Holds BOARD_ROWS * BOARD_COLS squares; the constructor appends them in id order so that list
	 * index equals cell id, which getGameBoardSquare, toString and toStringNoTiles rely on. The
	 * capacity argument only presizes the list.
	 */
	private List<GameBoardSquare> mSquares = new ArrayList<GameBoardSquare>(BOARD_ROWS * BOARD_COLS);

	/**
	 * Stands for an empty cell in getBoardChecksum; as -1 it has every bit set, so XORing it flips
	 * the whole checksum.
	 */
	private static final int INVALID_PIECE_ID = -1;

	/**
	 * Edge of one board cell in pixels, set by init. The static conversions between pixel points,
	 * cells and cell ids all use it.
	 */
	private static int sCellSize = 1;

	/**
	 * The squares drawn once by init at full size, so drawBoard only copies it.
	 */
	private Bitmap mBoardBitmap;
	/**
	 * Anti-aliased paint used only to copy the cached bitmap in drawBoard.
	 */
	private final Paint mBoardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	/**
	 * Appends the 225 squares in cell-id order, row 0 first, each tagged with its bonus type; the
	 * id passed to makeGameBoardSquare matches the list position, so adding, removing or
	 * reordering lines would shift every later square. Id 112 is row 7, column 7, the Center
	 * square.
	 */
	public GameBoard() {
		mSquares.add(GameBoardSquare.makeGameBoardSquare(0, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(1, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(2, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(3, GameBoardSquareType.TripleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(4, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(5, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(6, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(7, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(8, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(9, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(10, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(11, GameBoardSquareType.TripleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(12, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(13, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(14, GameBoardSquareType.Normal));

        mSquares.add(GameBoardSquare.makeGameBoardSquare(15, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(16, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(17, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(18, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(19, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(20, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(21, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(22, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(23, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(24, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(25, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(26, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(27, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(28, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(29, GameBoardSquareType.Normal));


        mSquares.add(GameBoardSquare.makeGameBoardSquare(30, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(31, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(32, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(33, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(34, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(35, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(36, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(37, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(38, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(39, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(40, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(41, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(42, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(43, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(44, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(45, GameBoardSquareType.TripleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(46, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(47, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(48, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(49, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(50, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(51, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(52, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(53, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(54, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(55, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(56, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(57, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(58, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(59, GameBoardSquareType.TripleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(60, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(61, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(62, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(63, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(64, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(65, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(66, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(67, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(68, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(69, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(70, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(71, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(72, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(73, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(74, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(75, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(76, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(77, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(78, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(79, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(80, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(81, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(82, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(83, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(84, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(85, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(86, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(87, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(88, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(89, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(90, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(91, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(92, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(93, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(94, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(95, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(96, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(97, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(98, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(99, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(100, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(101, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(102, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(103, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(104, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(105, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(106, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(107, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(108, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(109, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(110, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(111, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(112, GameBoardSquareType.Center));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(113, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(114, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(115, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(116, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(117, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(118, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(119, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(120, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(121, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(122, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(123, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(124, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(125, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(126, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(127, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(128, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(129, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(130, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(131, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(132, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(133, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(134, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(135, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(136, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(137, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(138, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(139, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(140, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(141, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(142, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(143, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(144, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(145, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(146, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(147, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(148, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(149, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(150, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(151, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(152, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(153, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(154, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(155, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(156, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(157, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(158, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(159, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(160, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(161, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(162, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(163, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(164, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(165, GameBoardSquareType.TripleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(166, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(167, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(168, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(169, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(170, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(171, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(172, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(173, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(174, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(175, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(176, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(177, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(178, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(179, GameBoardSquareType.TripleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(180, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(181, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(182, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(183, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(184, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(185, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(186, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(187, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(188, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(189, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(190, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(191, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(192, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(193, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(194, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(195, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(196, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(197, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(198, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(199, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(200, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(201, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(202, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(203, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(204, GameBoardSquareType.DoubleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(205, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(206, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(207, GameBoardSquareType.DoubleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(208, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(209, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(210, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(211, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(212, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(213, GameBoardSquareType.TripleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(214, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(215, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(216, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(217, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(218, GameBoardSquareType.TripleLetter));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(219, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(220, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(221, GameBoardSquareType.TripleWord));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(222, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(223, GameBoardSquareType.Normal));
        mSquares.add(GameBoardSquare.makeGameBoardSquare(224, GameBoardSquareType.Normal));
	}
	
	/**
	 * Row-major id: column 7, row 7 gives 7 * 15 + 7 = 112. No range check is made, so
	 * out-of-range pairs give ids outside 0..224.
	 */
	public static int convertColRowToCellId(int col, int row) {
		return row * BOARD_COLS + col;
	}

	/**
	 * Top left corner of the cell in board pixels.
	 */
	public static Point convertColRowToXY(int col, int row) {
		// Scales by the shared cell size, so before init (size 1) the point equals the column and
		// row themselves; with a 40 pixel cell, column 3, row 2 gives (120, 80).
		return new Point(col * sCellSize, row * sCellSize);
	}

	public static Point convertCellIdToXY(int cellId) {
		return convertCellIdToXY(cellId, false);
	}

	/**
	 * With center set the point is the middle of the cell rather than its top left corner.
	 */
	public static Point convertCellIdToXY(int cellId, boolean center) {
		// Splits the id back into column = id % 15 and row = id / 15; id 112 with a 40 pixel cell
		// gives (280, 280), or (300, 300) when centered.
		Point point = convertColRowToXY(cellId % BOARD_COLS, cellId / BOARD_COLS);
		if (center) {
			// Integer halving: an odd cell of 41 pixels moves the point by 20, one pixel short of
			// the exact middle.
			point.x += sCellSize / 2;
			point.y += sCellSize / 2;
		}
		return point;
	}

	/**
	 * The cell under a board pixel point, as x = column and y = row. Points past an edge give the
	 * cell at that edge.
	 */
	public static Point convertXYToColRow(int x, int y) {
		// Integer division truncates toward zero, so with a 40 pixel cell every x from -39 to 39
		// gives column 0; larger negatives are clamped up to 0, and x = 700 gives 17, clamped down
		// to 14.
		int col = Math.max(0, Math.min(BOARD_COLS - 1, x / sCellSize));
		int row = Math.max(0, Math.min(BOARD_ROWS - 1, y / sCellSize));
		return new Point(col, row);
	}

	/**
	 * Because of the clamping, every point maps to an id in 0..224, even a point outside the
	 * board.
	 */
	public static int convertXYToCellId(int x, int y) {
		Point colRow = convertXYToColRow(x, y);
		return convertColRowToCellId(colRow.x, colRow.y);
	}

	/**
	 * Sets the cell size and draws every square, coloured by its type, into the board bitmap.
	 */
	public void init(Resources resources, int canvasWidth, int canvasHeight, int cellSize, int pixelFormat) {
		// Stored statically, so a new size here changes the conversions and getWidth/getHeight for
		// every GameBoard, EMPTY_GAME_BOARD included; a size below 1 is raised to 1, which also
		// keeps the divisions in convertXYToColRow off zero.
		sCellSize = Math.max(1, cellSize);
		// Releases any bitmap from an earlier init before the new one replaces it, so repeated
		// calls do not keep the old pixels allocated.
		cleanUp();
		// RGB_565 is used only when that pixel format is passed; any other value gives ARGB_8888.
		Bitmap.Config config = (pixelFormat == PixelFormat.RGB_565) ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
		// Sized from the new cell size, 15 cells each way; with cellSize 48 that is 720 by 720
		// pixels.
		mBoardBitmap = Bitmap.createBitmap(getWidth(), getHeight(), config);
		Canvas canvas = new Canvas(mBoardBitmap);
		// The switch below sets the fill colour again for every square, so this one Paint serves
		// them all.
		Paint fill = new Paint();
		Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
		text.setColor(Color.rgb(0x30, 0x20, 0x10));
		text.setTextAlign(Paint.Align.CENTER);
		// A third of the cell, so a 48 pixel cell gets 16 pixel labels.
		text.setTextSize(sCellSize / 3f);
		// Each square is positioned by its own column and row, not by its list index.
		for (GameBoardSquare sq : mSquares) {
			String label;
			switch (sq.getGameBoardSquareType()) {
				case DoubleWord:
					fill.setColor(Color.rgb(0xf2, 0x9a, 0x9a));
					label = "DW";
					break;
				case TripleWord:
					fill.setColor(Color.rgb(0xf5, 0xb8, 0x5b));
					label = "TW";
					break;
				case DoubleLetter:
					fill.setColor(Color.rgb(0x9c, 0xc6, 0xf0));
					label = "DL";
					break;
				case TripleLetter:
					fill.setColor(Color.rgb(0x9f, 0xdb, 0x9a));
					label = "TL";
					break;
				case Center:
					fill.setColor(Color.rgb(0xc9, 0xa8, 0xe8));
					label = "*";
					break;
				// Normal squares, and any type not named above, get the plain fill and no label.
				default:
					fill.setColor(Color.rgb(0xee, 0xe6, 0xd2));
					label = null;
					break;
			}
			Point pt = convertColRowToXY(sq.getCol(), sq.getRow());
			// Inset by one pixel on every side, so neighbouring squares are separated by a
			// two-pixel unpainted gap; a 48 pixel cell at column 0 fills x from 1 to 47.
			canvas.drawRect(pt.x + 1, pt.y + 1, pt.x + sCellSize - 1, pt.y + sCellSize - 1, fill);
			if (label != null) {
				// CENTER alignment centers the label horizontally; the baseline sits a third of
				// the text size below the cell middle so the letters appear vertically centered,
				// about 5.3 pixels down for a 48 pixel cell.
				canvas.drawText(label, pt.x + sCellSize / 2f, pt.y + sCellSize / 2f + text.getTextSize() / 3f, text);
			}
		}
	}

	/**
	 * Pixel size of the whole board, following the static cell size; 15 before init.
	 */
	public int getWidth() {
		return BOARD_COLS * sCellSize;
	}

	public int getHeight() {
		return BOARD_ROWS * sCellSize;
	}

	/**
	 * The caller has already translated the canvas by the scroll offset, so the board is drawn at
	 * its own origin. mapX and mapY (-99 for the whole board) are the scroll offset, as in
	 * WordTile.drawTilesToCanvas; the bitmap is copied whole either way.
	 */
	public void drawBoard(Canvas canvas, int mapX, int mapY) {
		// Nothing is drawn before init or after cleanUp, when the bitmap is null.
		if (mBoardBitmap != null) {
			canvas.drawBitmap(mBoardBitmap, 0, 0, mBoardPaint);
		}
	}

	/**
	 * Recycles the bitmap's pixel memory and drops the reference; the null matters because
	 * drawBoard checks for it, and drawing a recycled bitmap throws. A second call does nothing.
	 */
	public void cleanUp() {
		if (mBoardBitmap != null) {
			mBoardBitmap.recycle();
			mBoardBitmap = null;
		}
	}

	public GameBoardSquare getGameBoardSquare(int col, int row) {
		// Only the combined index is checked against the list size; a negative index is left to
		// ArrayList.get, which throws IndexOutOfBoundsException.
		if (row * BOARD_COLS + col >= mSquares.size()) {
			throw new IllegalArgumentException("Index is outside of bounds of game board");
		}
		return mSquares.get(row * BOARD_COLS + col);
	}
		

	/**
	 * hasTile, placeTile and removeTile all fetch the square through getGameBoardSquare, so they
	 * throw for the same indexes it rejects.
	 */
	public boolean hasTile(int col, int row) {
		GameBoardSquare square = getGameBoardSquare(col, row);
		return square.hasTile();
	}
	
	/**
	 * The blank letter goes to the square along with the tile; toString later prints it in place
	 * of the tile's own letter when the tile is blank.
	 */
	public void placeTile(int col, int row, Tile tile, String blankLetter) {
		GameBoardSquare square = getGameBoardSquare(col, row);
        square.placeTile(tile, blankLetter);
    }

    public void removeTile(int col, int row) {
        GameBoardSquare square = getGameBoardSquare(col, row);
        square.removeTile();
    }
    
    /**
     * Stops at the first occupied square found in id order; false when all 225 are empty.
     */
    public boolean hasAnyTiles() {
    	boolean hasTiles = false;
    	for (GameBoardSquare sq : mSquares) {
    		if (sq.hasTile()) {
    			hasTiles = true;
    			break;
    		}
    	}
    
    	return hasTiles;
    }
    
    public List<GameBoardSquare> getGameBoardSquares() {
        // A new list holding the same square objects: adding to or removing from it leaves the
        // board's list alone, but changes made through a square are seen by the board.
        return new ArrayList<GameBoardSquare>(mSquares);
    }
    
    /**
     * Folds one tile id per cell, over all 225 cells in row-major order, into an XOR checksum. A
     * tile on the board wins; failing that, and only for a WordSubmit move, the move's placement
     * at that cell is used, so the result describes the board as it would be after the submission;
     * otherwise the cell counts as empty with id -1. With a null move only placed tiles count.
     */
    public int getBoardChecksum(WordsMove move) {
    	int checksum = 0;
        int checksumCounter = 0;
                
        for (int row=0; row < BOARD_ROWS; row++) {
            for (int col=0; col < BOARD_COLS; col++) {
            	
            	int tileId = INVALID_PIECE_ID;
            	
                Tile t = getGameBoardSquare(col, row).getTile();
                if (t != null) {
                	tileId = t.getTileId();
                } else if (move != null && move.getType() == WordsMoveType.WordSubmit) {                	
                	TilePlacement placement = move.getTilePlacement(col, row);
                	if (placement != null) {
                		tileId = placement.getTileId();
                	}
                }
            	
                // XOR of the ids alone would ignore where a tile sits; the position bit below adds
                // that, though only modulo 32 cells.
                checksum ^= tileId;
                // Id 0 contributes neither its value nor a position bit, so a tile with id 0
                // leaves the checksum unchanged, while an empty cell (-1) does add a position bit.
                if (tileId != 0) {
                	// fold the square's position into the checksum for non-zero tile ids
                	checksum ^= 1 << checksumCounter;
                }
                // The position bit cycles through 0..31, so cell 32 reuses bit 0. Example: an
                // empty board with a null move XORs -1 225 times (odd, leaving -1) and flips bit 0
                // eight times and bits 1 to 31 seven times each (0xFFFFFFFE), so the checksum is
                // 1.
                if (++checksumCounter == 32) {
                	checksumCounter = 0;
                }
            }
        }
        
        return checksum;
    }
    
    /**
     * Text grid of the bonus types only, ignoring tiles, between border lines of 15 "|==" cells.
     */
    public String toStringNoTiles() {
    	StringBuilder sb = new StringBuilder();
    	sb.append("GAME BOARD\n");
        int row;
        int col;
        for (col = 0; col < BOARD_COLS; col++) {
            sb.append("|==");
        }
        sb.append("|\n");
        for (row = 0; row < BOARD_ROWS; row++) {
            for (col = 0; col < BOARD_COLS; col++) {
                GameBoardSquare sq = mSquares.get(row * BOARD_COLS + col);
                // Each bonus type has a two-character marker, "**" for the Center square and
                // spaces for Normal; a type not listed appends nothing.
                switch (sq.getGameBoardSquareType()) {
                    case Normal:
                        sb.append("|  ");
                        break;
                    case DoubleWord:
                        sb.append("|DW");
                        break;
                    case TripleWord:
                        sb.append("|TW");
                        break;
                    case DoubleLetter:
                        sb.append("|DL");
                        break;
                    case TripleLetter:
                        sb.append("|TL");
                        break;
                    case Center:
                        sb.append("|**");
                        break;
                    default:
                        break;
                }
                
                sb.append("|  ");
            }
        }
        sb.append("|\n");
        for (col = 0; col < BOARD_COLS; col++) {
            sb.append("|==");
        }
        sb.append("|\n");
        return sb.toString();
    }
    
    @Override
    public String toString() {
    	// Text grid of the placed tiles under a header carrying the checksum with a null move, so
    	// only tiles already on the board count; a border line follows every row.
    	StringBuilder sb = new StringBuilder();
    	sb.append("GAME BOARD:").append(getBoardChecksum(null)).append("\n");
        int row;
        int col;
        for (col = 0; col < BOARD_COLS; col++) {
            sb.append("|==");
        }
        sb.append("|\n");
        for (row = 0; row < BOARD_ROWS; row++) {
            for (col = 0; col < BOARD_COLS; col++) {
                GameBoardSquare sq = mSquares.get(row * BOARD_COLS + col);
                
                // Each cell is "|" plus one character and a space: a space for an empty square,
                // the chosen letter for a blank tile, otherwise the letter of the tile's type.
                if (!sq.hasTile()) {
                    sb.append("|  ");
                } else if (sq.getTile().isBlank()) {
                	sb.append("|").append(sq.getBlankLetter()).append(" ");
                } else {
                	sb.append("|").append(sq.getTile().getTileType().getLetter()).append(" ");                	
                }               
            }
            sb.append("|\n");
            for (col = 0; col < BOARD_COLS; col++) {
                sb.append("|==");
            }
            sb.append("|\n");
        }
        return sb.toString();
    }

}
